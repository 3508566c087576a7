/*
 * Shows a floating "paused" or "resumed" text at the screen's centre, as the flag given.
 */
package game.core;

public final class PauseTask implements Task {

    private final boolean paused;

    PauseTask(boolean paused) {
        this.paused = paused;
    }

    public void execute() {
        Ui.addFloatingText(paused ? Texts.pausedText : Texts.resumedText, Ui.centerX, Ui.centerY, 0, -1);
    }
}
