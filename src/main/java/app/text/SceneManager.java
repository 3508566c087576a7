/*
 * Keeps a stack of the screens under the current one. open pushes the current screen and back pops
 * one; snapshot and restore record a stack depth and return to it.
 */
package app.text;

import java.util.Vector;

public final class SceneManager {

    static SceneManager instance;
    public Screen current;
    private final Vector under = new Vector();

    public static SceneManager getInstance() {
        if (instance == null) {
            instance = new SceneManager();
        }
        return instance;
    }

    public void open(SceneBase screen) {
        // Reopening the current screen pushes nothing, so the stack never holds it twice in a row.
        if (current != null && current != screen) {
            under.addElement(current);
        }
        current = screen;
        screen.activate();
    }

    // with nothing under the current screen, the game view is shown
    public void back() {
        if (under.isEmpty()) {
            current = Gui.gameView;
        } else {
            current = (Screen) under.lastElement();
            under.removeElementAt(under.size() - 1);
        }
        // back sets Gui.currentScreen itself, while open does not touch it here.
        Gui.currentScreen = current;
    }

    public SceneState snapshot(Screen screen) {
        return new SceneState(screen, under.size());
    }

    public void restore(SceneState state) {
        if (state.screen != null) {
            // setSize drops every screen pushed after the snapshot; a state with a null screen
            // restores nothing.
            under.setSize(state.depth);
            current = state.screen;
            Gui.currentScreen = current;
        }
    }
}
