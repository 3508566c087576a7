package app.game;

/**
 * Tells the player the sound setting that the stored key has just toggled.
 */
public final class SoundTask implements Task {

    private final boolean enabled;

    SoundTask(boolean enabled) {
        this.enabled = enabled;
    }

    public void execute() {
        Ui.addFloatingText(enabled ? Texts.soundOnText : Texts.soundOffText, Ui.centerX, Ui.centerY, 0, -1);
    }
}
