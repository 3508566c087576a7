/*
 * Keeps the lobby's members in one shared vector and rebuilds one row per member, with its level,
 * on each update; Select runs a SelectPlayerTask for the member under the cursor.
 */
package app.game;

import java.util.Vector;

/**
 * The members of the player's lobby, and the screen that lists them; the target is marked.
 */
public final class Lobby extends PlayerCanvasBase {

    public static Vector members = new Vector();
    private static Lobby instance;

    private Lobby() {
        title = Texts.lobbyTitle;
        cancelCommand = new MenuCommand(Texts.backLabel, BACK);
        selectCommand = new MenuCommand(Texts.selectLabel, 1);
    }

    public static Lobby getInstance() {
        if (instance == null) {
            instance = new Lobby();
        }
        return instance;
    }

    public void update() {
        Vector list = new Vector();
        for (int i = 0; i < members.size(); ++i) {
            Actor member = (Actor) members.elementAt(i);
            // The marker compares by identity, so it shows only when GameWorld.target is this very
            // Actor object.
            list.addElement((member == GameWorld.target ? "> " : "") + member + " lv " + member.level);
        }
        setRows(list, new Vector());
        super.update();
    }

    public void onCommand(int n, int n2) {
        // With an empty lobby, cursor 0 fails the size check and Select falls through to the base
        // screen.
        if (n == 1 && cursor < members.size()) {
            new SelectPlayerTask((Actor) members.elementAt(cursor)).execute();
        } else {
            super.onCommand(n, n2);
        }
    }
}
