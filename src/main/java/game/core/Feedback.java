package game.core;

// the loading dialog; once loading is complete it runs its pending task
public final class Feedback extends DialogBase {

    private static Feedback instance;
    private PendingTask next;

    private Feedback() {
        leftKey = new SoftKey(Texts.close, 120);
    }

    public static Feedback getInstance() {
        if (instance == null) {
            instance = new Feedback();
        }
        return instance;
    }

    public void show(PendingTask next) {
        this.next = next;
        setProgress(0);
        Ui.activeDialog = this;
    }

    // sets how far loading is; at 100 the dialog closes
    public void setProgress(int progress) {
        rows = new String[] {Texts.loadingText + progress + "%"};
        if (progress >= 100 && Ui.activeDialog == this) {
            Ui.closeDialog();
        }
    }

    // completes the loading that show() began, if any
    public void finish() {
        if (next != null) {
            Task task = new CloseWindowTask(next);
            next = null;
            task.execute();
        }
    }
}
