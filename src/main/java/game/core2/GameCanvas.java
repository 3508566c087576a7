/*
 * Routes the canvas callbacks into the shared Screen state, each under the lock on the Screen
 * class, which other threads also take before they change that state. A key reaches whichever of
 * the dialog or the scene is active. Pointer events skip any open dialog.
 */
package game.core2;

import javax.microedition.lcdui.Graphics;

/**
 * Paints the scene and the dialog; keys go to the dialog, else the scene; the pointer to the scene.
 */
public final class GameCanvas extends BaseCanvas {

    public GameCanvas() {
        // Full screen mode gives the scene the whole display, including the soft-key area.
        setFullScreenMode(true);
    }

    protected final void paintCanvas(Graphics graphics) {
        synchronized (Screen.class) {
            Screen.paint(graphics);
        }
    }

    protected final void onKeyPressed(int keyCode) {
        synchronized (Screen.class) {
            // Any key switches back to key mode. Only a pointer press sets mode 1 again.
            Screen.inputMode = 0;
            (Screen.activeDialog != null ? Screen.activeDialog : Screen.currentScene).keyPressed(keyCode);
        }
    }

    protected final void onPointerPressed(int x, int y) {
        synchronized (Screen.class) {
            Screen.inputMode = 1;
            Screen.currentScene.pointerPressed(x, y);
        }
    }

    protected final void onPointerDragged(int x, int y) {
        synchronized (Screen.class) {
            Screen.currentScene.pointerDragged(x, y);
        }
    }

    protected final void onPointerReleased(int x, int y) {
        synchronized (Screen.class) {
            Screen.currentScene.pointerReleased(x, y);
        }
    }
}
