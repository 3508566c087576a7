/*
 * Paints the UI and routes input under the Ui.class lock, the same lock the network thread takes
 * for packets. Keys reach the open dialog first, while pointer events always reach the current
 * screen.
 */
package app.strings;

import javax.microedition.lcdui.Graphics;

/**
 * Paints the screen, then the dialog; keys go to the dialog, else the screen.
 */
public final class MainCanvas extends GameCanvas {

    public MainCanvas() {
        setFullScreenMode(true);
    }

    protected final void render(Graphics g) {
        synchronized (Ui.class) {
            Ui.paint(g);
        }
    }

    protected final void onKeyPress(int keycode) {
        synchronized (Ui.class) {
            // inputMode records the last input kind: 0 after a key, 1 after a touch.
            Ui.inputMode = 0;
            (Ui.activeDialog != null ? Ui.activeDialog : Ui.currentScreen).keyPressed(keycode);
        }
    }

    protected final void onPress(int x, int y) {
        synchronized (Ui.class) {
            Ui.inputMode = 1;
            Ui.currentScreen.pointerPressed(x, y);
        }
    }

    /**
     * A drag is passed on as another press at the new point.
     */
    protected final void onDrag(int x, int y) {
        synchronized (Ui.class) {
            Ui.currentScreen.pointerPressed(x, y);
        }
    }

    protected final void onRelease(int x, int y) {
        synchronized (Ui.class) {
            Ui.currentScreen.pointerReleased(x, y);
        }
    }
}
