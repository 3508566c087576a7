package game.core;

/**
 * Tells the player the state that the pause key has just toggled.
 */
public final class PauseTask implements Task {

    private final boolean paused;

    PauseTask(boolean paused) {
        this.paused = paused;
    }

    public void execute() {
        Ui.addFloatingText(paused ? Texts.pausedText : Texts.resumedText, Ui.centerX, Ui.centerY, 0, -1);
    }
}
