package game.core2;

/**
 * The loading dialog: shows how far loading is, and runs its target once loading is complete.
 */
public final class Scheduler extends DialogBase {

    private static Scheduler instance;
    private Feature target;

    private Scheduler() {
        leftCommand = new Command(Texts.closeLabel, 120);
    }

    public static Scheduler getInstance() {
        if (instance == null) {
            instance = new Scheduler();
        }
        return instance;
    }

    public void show(Feature target) {
        this.target = target;
        setProgress(0);
        Screen.activeDialog = this;
    }

    // at 100 the loading is complete and the dialog closes
    public void setProgress(int percent) {
        rows = new String[] {Texts.loadingText + percent + "%"};
        if (percent >= 100 && Screen.activeDialog == this) {
            Screen.closeDialog();
        }
    }

    // completes the loading that show() began, if any
    public void finish() {
        if (target != null) {
            Task task = new ShutdownTask(target);
            target = null;
            task.execute();
        }
    }
}
