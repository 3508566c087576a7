package app.game;

/**
 * The loading dialog: shows how far loading is, and runs its target once loading is complete.
 */
public final class LoadingView extends PopupBase {

    private static LoadingView instance;
    private RefreshTarget target;

    private LoadingView() {
        cancelCommand = new MenuCommand(Texts.closeLabel, 120);
    }

    public static LoadingView getInstance() {
        if (instance == null) {
            instance = new LoadingView();
        }
        return instance;
    }

    public void show(RefreshTarget target) {
        this.target = target;
        setProgress(0);
        Ui.activeDialog = this;
    }

    // at 100 the dialog closes
    public void setProgress(int progress) {
        rows = new String[] {Texts.loadingText + progress + "%"};
        if (progress >= 100 && Ui.activeDialog == this) {
            Ui.closePopup();
        }
    }

    // completes the loading that show() began; it does nothing when none is under way
    public void finish() {
        if (target != null) {
            Task task = new CloseAndRefreshTask(target);
            target = null;
            task.execute();
        }
    }
}
