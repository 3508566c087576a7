package game.core2;

import java.util.Vector;

/**
 * The scenes the player opened, the shown one at selectedIndex; Back returns to the one before.
 */
public final class FriendList {

    static FriendList instance;
    public int selectedIndex = -1;
    private final Vector scenes = new Vector();

    public static FriendList getInstance() {
        if (instance == null) {
            instance = new FriendList();
        }
        return instance;
    }

    public void open(SceneBase scene) {
        if (selectedIndex < 0 || scenes.elementAt(selectedIndex) != scene) {
            scenes.addElement(scene);
            selectedIndex = scenes.size() - 1;
        }
        scene.activate();
    }

    // with nothing before the shown scene, the game screen is shown
    public void back() {
        if (selectedIndex >= 0) {
            scenes.removeElementAt(selectedIndex--);
        }
        Screen.currentScene = selectedIndex >= 0 ? (Scene) scenes.elementAt(selectedIndex) : Screen.mainScreen;
    }

    public ListState saveState(int index) {
        return new ListState(index);
    }

    // the scenes opened after the saved one are dropped, and it is shown
    public void restoreState(ListState state) {
        scenes.setSize(state.index + 1);
        selectedIndex = state.index;
        Screen.currentScene = (Scene) scenes.elementAt(state.index);
    }
}
