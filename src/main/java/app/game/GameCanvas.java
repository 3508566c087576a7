/*
 * Routes the canvas's painting and input into Ui. Each callback takes the Ui class lock, the same
 * lock the connection's reader thread holds while it handles a message, so drawing and input never
 * run in the middle of a message. Keys go to the open dialog if there is one, else to the current
 * screen; pointer events go to the screen.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * Paints the screen, then the dialog; keys go to the dialog, else the screen; the pointer to the
 * screen.
 */
public final class GameCanvas extends GameCanvasBase {

    public GameCanvas() {
        setFullScreenMode(true);
    }

    protected final void render(Graphics graphics) {
        synchronized (Ui.class) {
            Ui.paint(graphics);
        }
    }

    protected final void onKeyPressed(int n) {
        synchronized (Ui.class) {
            // inputMode records whether the last input was a key (0) or a touch (1).
            Ui.inputMode = 0;
            BaseScreen target = Ui.activeDialog != null ? Ui.activeDialog : Ui.currentScreen;
            if (target != null) {
                target.keyPressed(n);
            }
        }
    }

    protected final void onPointerPressed(int n, int n2) {
        synchronized (Ui.class) {
            Ui.inputMode = 1;
            if (Ui.currentScreen != null) {
                Ui.currentScreen.pointerPressed(n, n2);
            }
        }
    }

    protected final void onPointerDragged(int n, int n2) {
        synchronized (Ui.class) {
            if (Ui.currentScreen != null) {
                Ui.currentScreen.pointerDragged(n, n2);
            }
        }
    }

    protected final void onPointerReleased(int n, int n2) {
        synchronized (Ui.class) {
            if (Ui.currentScreen != null) {
                Ui.currentScreen.pointerReleased(n, n2);
            }
        }
    }
}
