package app.strings;

public final class ActionTask implements Task {
    private final int actionId; // Action ID
    private final byte mode;    // Interaction mode

    /**
     * Creates an action task.
     *
     * @param actionId Unique action ID
     * @param mode     Interaction mode for the action
     */
    ActionTask(int actionId, byte mode) {
        this.actionId = actionId;
        this.mode = mode;
    }

    /**
     * Executes the action task by sending the action ID, mode and the entered text.
     */
    public final void execute() {
        // The text is taken from the input box when the task runs, not when it is created.
        Requests.getInstance().sendAction(actionId, mode, Ui.inputBox.box.text);
        Ui.closeDialog();
    }
}
