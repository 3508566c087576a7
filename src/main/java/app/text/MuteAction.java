/*
 * Floats the muted or sound-on text at the screen centre; it changes no audio state itself.
 */
package app.text;

public final class MuteAction implements Action {

    private final boolean muted;

    MuteAction(boolean muted) {
        this.muted = muted;
    }

    public void execute() {
        Gui.addFloatingText(muted ? Lang.mutedText : Lang.unmutedText, Gui.centerX, Gui.centerY, 0, -1);
    }
}
