package app.strings;

/**
 * Tells the player the mute setting that the menu key has just toggled.
 */
public final class ToggleTask implements Task {

    private final boolean muted;

    ToggleTask(boolean muted) {
        this.muted = muted;
    }

    public void execute() {
        Ui.showFloatingText(muted ? Labels.mutedText : Labels.unmutedText, Ui.centerX, Ui.centerY, 0, -1);
    }
}
