/*
 * Shows a percentage while loading and runs its action once, when finish is called.
 */
package app.strings;

/**
 * The loading dialog; its action runs once loading is complete.
 */
public final class Progress extends Dialog {

    private static Progress instance;
    private Action action;

    private Progress() {
        // Command 120 reaches Dialog.onCommand, which closes the dialog.
        leftCommand = new Command(Labels.closeLabel, 120);
    }

    public static Progress getInstance() {
        if (instance == null) {
            instance = new Progress();
        }
        return instance;
    }

    public void show(Action action) {
        this.action = action;
        // Resets to 0% each time it opens.
        setValue(0);
        Ui.activeDialog = this;
    }

    public void setValue(int value) {
        rows = new String[] {Labels.loadingText + value + "%"};
        // Reaching 100 closes the dialog only if it is still the active one.
        if (value >= 100 && Ui.activeDialog == this) {
            Ui.closeDialog();
        }
    }

    public void finish() {
        if (action != null) {
            Task task = new CallbackTask(action);
            // The action is cleared before it runs, so a second finish does nothing.
            action = null;
            task.execute();
        }
    }
}
