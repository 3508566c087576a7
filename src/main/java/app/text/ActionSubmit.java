package app.text;

public final class ActionSubmit implements Action {
private final int itemId;
private final byte actionType;

ActionSubmit(int itemId, byte actionType) {
this.itemId = itemId;
this.actionType = actionType;
}

/**
 * Sends the input box text as it is when the action runs, then closes the dialog.
 */
public final void execute() {
        ActionService.getInstance().sendInput(this.itemId, this.actionType, Gui.inputDialog.box.text);
Gui.closeDialog();
}
}
