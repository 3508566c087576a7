/*
 * Routes painting and input into Gui under the Gui.class lock, the same lock the network and login
 * threads take while changing state.
 */
package app.text;

import javax.microedition.lcdui.Graphics;

/**
 * Paints the screen, then the dialog; keys go to the dialog, else the screen; the pointer to the
 * screen.
 */
public final class MainCanvas extends GameCanvas {

    public MainCanvas() {
        setFullScreenMode(true);
    }

    protected final void paintScreen(Graphics graphics) {
        synchronized (Gui.class) {
            Gui.paint(graphics);
        }
    }

    protected final void keyDown(int n) {
        synchronized (Gui.class) {
            // Records that the last input came from keys (0); pressAt records the pointer with 1.
            Gui.inputMode = 0;
            (Gui.activeDialog != null ? Gui.activeDialog : Gui.currentScreen).keyPressed(n);
        }
    }

    protected final void pressAt(int n, int n2) {
        synchronized (Gui.class) {
            Gui.inputMode = 1;
            Gui.currentScreen.pointerPressed(n, n2);
        }
    }

    /**
     * A drag is handled as a new press, so the cursor follows the pointer over list rows.
     */
    protected final void dragTo(int n, int n2) {
        synchronized (Gui.class) {
            Gui.currentScreen.pointerPressed(n, n2);
        }
    }

    protected final void releaseAt(int n, int n2) {
        synchronized (Gui.class) {
            Gui.currentScreen.pointerReleased(n, n2);
        }
    }
}
