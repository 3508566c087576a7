package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * The copy's canvas: paints the current screen, then the dialog; keys go to the dialog when one
 * is shown, else to the screen; the pointer goes to the screen.
 */
public final class GameCanvas extends GameCanvasBase {

    public GameCanvas() {
        setFullScreenMode(true);
    }

    protected final void render(final Graphics graphics) {
        synchronized (Ui.class) {
            Ui.paint(graphics);
        }
    }

    protected final void onKeyPressed(final int n) {
        synchronized (Ui.class) {
            Ui.inputMode = 0;
            final BaseScreen target = Ui.activeDialog != null ? Ui.activeDialog : Ui.currentScreen;
            if (target != null) {
                target.keyPressed(n);
            }
        }
    }

    protected final void onPointerPressed(final int n, final int n2) {
        synchronized (Ui.class) {
            Ui.inputMode = 1;
            if (Ui.currentScreen != null) {
                Ui.currentScreen.pointerPressed(n, n2);
            }
        }
    }

    protected final void onPointerDragged(final int n, final int n2) {
        synchronized (Ui.class) {
            if (Ui.currentScreen != null) {
                Ui.currentScreen.pointerDragged(n, n2);
            }
        }
    }

    protected final void onPointerReleased(final int n, final int n2) {
        synchronized (Ui.class) {
            if (Ui.currentScreen != null) {
                Ui.currentScreen.pointerReleased(n, n2);
            }
        }
    }
}
