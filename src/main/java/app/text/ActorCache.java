/*
 * Singleton lobby screen listing every actor in the static actors vector as its text followed by
 * "lv" and its level, with "> " before the one that is World.target. Command 1 runs
 * SelectCharacterAction on the actor under the cursor, and other commands go to SceneBase.
 */
package app.text;

import java.util.Vector;

public final class ActorCache extends SceneBase {

    /**
     * Public and reassignable; update reads it on every call, so a replaced vector shows up on the
     * next update.
     */
    public static Vector actors = new Vector();
    private static ActorCache instance;

    private ActorCache() {
        title = Lang.lobbyTitle;
        leftCommand = new SoftKey(Lang.backLabel, BACK);
        middleCommand = new SoftKey(Lang.selectLabel, 1);
    }

    public static ActorCache getInstance() {
        if (instance == null) {
            instance = new ActorCache();
        }
        return instance;
    }

    public void update() {
        Vector list = new Vector();
        for (int i = 0; i < actors.size(); ++i) {
            Actor actor = (Actor) actors.elementAt(i);
            list.addElement((actor == World.target ? "> " : "") + actor + " lv " + actor.level);
        }
        setRows(list, new Vector());
        super.update();
    }

    public void keyAction(int n, int n2) {
        // The cursor check keeps an empty or shorter list from being indexed past its end.
        if (n == 1 && cursor < actors.size()) {
            new SelectCharacterAction((Actor) actors.elementAt(cursor)).execute();
        } else {
            super.keyAction(n, n2);
        }
    }
}
