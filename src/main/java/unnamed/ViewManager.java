package unnamed;

import java.util.Vector;

/**
 * Keeps the current screen and a stack of the screens beneath it. open pushes the current screen
 * unless it is the screen being opened, and back pops to the previous screen or falls back to the
 * main screen when the stack is empty. capture and restore save and roll back the stack depth.
 * back and restore also set Gui.currentScreen.
 */
public final class ViewManager {

    static ViewManager instance;
    public Screen current;
    private final Vector under = new Vector();

    public static ViewManager getInstance() {
        if (instance == null) {
            instance = new ViewManager();
        }
        return instance;
    }

    public void open(Activatable screen) {
        if (current != null && current != screen) {
            under.addElement(current);
        }
        current = screen;
        screen.activate();
    }

    public void back() {
        if (under.isEmpty()) {
            current = Gui.mainScreen;
        } else {
            current = (Screen) under.lastElement();
            under.removeElementAt(under.size() - 1);
        }
        Gui.currentScreen = current;
    }

    public ViewState capture(Screen screen) {
        return new ViewState(screen, under.size());
    }

    public void restore(ViewState state) {
        // setSize trims the stack down to the saved depth, dropping screens pushed since the
        // capture.
        under.setSize(state.depth);
        current = state.screen;
        Gui.currentScreen = current;
    }
}
