package game.core2;

/**
 * Tells the player the debug mode that the stored key has just toggled.
 */
public final class ToggleTask implements Task {

    private final boolean on;

    ToggleTask(boolean on) {
        this.on = on;
    }

    public void execute() {
        Screen.addFloatingText(on ? Texts.debugOnText : Texts.debugOffText, Screen.centerX, Screen.centerY, 0, -1);
    }
}
