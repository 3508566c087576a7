/*
 * The full-screen canvas passes painting and input to Ui, holding the Ui.class lock that
 * OnlineScreen's thread also takes, so UI state does not change mid-paint or mid-key.
 */
package game.core;

import javax.microedition.lcdui.Graphics;

public final class MainCanvas extends GameCanvas {

    public MainCanvas() {
        setFullScreenMode(true);
    }

    protected final void render(Graphics graphics) {
        synchronized (Ui.class) {
            Ui.paint(graphics);
        }
    }

    protected final void onKey(int keyCode) {
        synchronized (Ui.class) {
            // Key input sets mode 0 and pointer input sets mode 1.
            Ui.inputMode = 0;
            // Keys go to the open dialog first, while pointer events in onPress and onRelease go
            // to the screen only.
            BaseScreen target = Ui.activeDialog != null ? Ui.activeDialog : Ui.currentScreen;
            if (target != null) {
                target.keyPressed(keyCode);
            }
        }
    }

    protected final void onPress(int x, int y) {
        synchronized (Ui.class) {
            Ui.inputMode = 1;
            if (Ui.currentScreen != null) {
                Ui.currentScreen.pointerPressed(x, y);
            }
        }
    }

    // dragging acts as pressing
    protected final void onDrag(int x, int y) {
        onPress(x, y);
    }

    protected final void onRelease(int x, int y) {
        synchronized (Ui.class) {
            if (Ui.currentScreen != null) {
                Ui.currentScreen.pointerReleased(x, y);
            }
        }
    }
}
