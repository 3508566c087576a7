package app.text;

/**
 * The loading dialog: its progress is how far loading is, and it runs its target once loading is
 * complete.
 */
public final class Audio extends Dialog {

    private static Audio instance;
    private Popup target;

    private Audio() {
        leftCommand = new SoftKey(Lang.closeLabel, 120);
    }

    public static Audio getInstance() {
        if (instance == null) {
            instance = new Audio();
        }
        return instance;
    }

    public void show(Popup target) {
        this.target = target;
        setProgress(0);
        Gui.activeDialog = this;
    }

    public void setProgress(int progress) {
        rows = new String[] {Lang.loadingText + progress + "%"};
        if (progress >= 100 && Gui.activeDialog == this) {
            Gui.closeDialog();
        }
    }

    // completes the loading that show() began; it does nothing when none is under way
    public void finish() {
        if (target != null) {
            Action action = new CloseScreenAction(target);
            target = null;
            action.execute();
        }
    }
}
