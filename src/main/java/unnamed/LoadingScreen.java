/*
 * Singleton dialog. show stores the follow-up action, resets progress to 0 and becomes the active
 * dialog. setProgress rewrites its single row and closes the dialog at 100 or more, and finish
 * runs the stored action once.
 */
package unnamed;

/** The loading dialog: shows how far loading is, and runs its action once loading is complete. */
public final class LoadingScreen extends Dialog {

    private static LoadingScreen instance;
    private Action next;

    private LoadingScreen() {
        leftCommand = new Command(Texts.closeLabel, 120);
    }

    public static LoadingScreen getInstance() {
        if (instance == null) {
            instance = new LoadingScreen();
        }
        return instance;
    }

    public void show(Action next) {
        this.next = next;
        setProgress(0);
        Gui.activeDialog = this;
    }

    public void setProgress(int progress) {
        rows = new String[] {Texts.loadingText + progress + "%"};
        if (progress >= 100 && Gui.activeDialog == this) {
            Gui.closeDialog();
        }
    }

    public void finish() {
        if (next != null) {
            Task task = new ChainedTask(next);
            // next is cleared before executing, so a second finish, including one reached from the
            // task, does not run the action again.
            next = null;
            task.execute();
        }
    }
}
