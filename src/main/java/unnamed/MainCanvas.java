/*
 * Full-screen canvas that passes painting and input to Gui. Every handler holds the Gui class
 * lock, so painting, key handling and pointer handling never run at the same time. Keys set
 * controlMode to 0 and pointer presses set it to 1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** Paints the screen, then the dialog; keys go to the dialog, else the screen. */
public final class MainCanvas extends GameCanvas {

    public MainCanvas() {
        setFullScreenMode(true);
    }

    protected void paintScreen(Graphics g) {
        synchronized (Gui.class) {
            Gui.paint(g);
        }
    }

    protected void onKeyAction(int key) {
        synchronized (Gui.class) {
            Gui.controlMode = 0;
            Screen target = Gui.activeDialog != null ? Gui.activeDialog : Gui.currentScreen;
            if (target != null) {
                target.keyPressed(key);
            }
        }
    }

    protected void onPress(int x, int y) {
        synchronized (Gui.class) {
            Gui.controlMode = 1;
            // Pointer events go only to the current screen, even while a dialog is open.
            if (Gui.currentScreen != null) {
                Gui.currentScreen.pointerPressed(x, y);
            }
        }
    }

    protected void onDrag(int x, int y) {
        onPress(x, y);
    }

    protected void onRelease(int x, int y) {
        synchronized (Gui.class) {
            if (Gui.currentScreen != null) {
                Gui.currentScreen.pointerReleased(x, y);
            }
        }
    }
}
