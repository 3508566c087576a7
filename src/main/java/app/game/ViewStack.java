package app.game;

import java.util.Vector;

/**
 * The screens the player opened, so that Back returns to the one before.
 */
public final class ViewStack {

    static ViewStack instance;
    public BaseScreen current;
    private final Vector under = new Vector();

    public static ViewStack getInstance() {
        if (instance == null) {
            instance = new ViewStack();
        }
        return instance;
    }

    public void open(PlayerCanvasBase screen) {
        if (current != null && current != screen) {
            under.addElement(current);
        }
        current = screen;
        screen.onShow();
    }

    // with nothing under the current screen, the game screen is shown
    public void back() {
        if (under.isEmpty()) {
            current = Ui.gameScreen;
        } else {
            current = (BaseScreen) under.lastElement();
            under.removeElementAt(under.size() - 1);
        }
        Ui.currentScreen = current;
    }

    public ViewState save(BaseScreen screen) {
        return new ViewState(screen, under.size());
    }

    public void restore(ViewState state) {
        if (state.screen != null) {
            under.setSize(state.depth);
            current = state.screen;
            Ui.currentScreen = current;
        }
    }
}
