/*
 * A screen stack: open pushes the current screen and activates the new one, back pops to the one
 * below or falls back to Ui.mainScreen, and capture and restore cut the stack to a recorded depth.
 */
package game.core;

import java.util.Vector;

public final class ScreenState {

    static ScreenState instance;
    public BaseScreen current;
    private final Vector under = new Vector();

    public static ScreenState getInstance() {
        if (instance == null) {
            instance = new ScreenState();
        }
        return instance;
    }

    public void open(ScreenBase screen) {
        // Opening the current screen again activates it without pushing it twice.
        if (current != null && current != screen) {
            under.addElement(current);
        }
        current = screen;
        screen.activate();
    }

    // with nothing under the current screen, the main screen is shown
    public void back() {
        if (under.isEmpty()) {
            current = Ui.mainScreen;
        } else {
            current = (BaseScreen) under.lastElement();
            under.removeElementAt(under.size() - 1);
        }
        // back sets Ui.currentScreen itself, while open leaves that to activate.
        Ui.currentScreen = current;
    }

    public Snapshot capture(BaseScreen screen) {
        return new Snapshot(screen, under.size());
    }

    public void restore(Snapshot snapshot) {
        // setSize drops every screen pushed after the capture.
        under.setSize(snapshot.depth);
        current = snapshot.screen;
        Ui.currentScreen = current;
    }
}
