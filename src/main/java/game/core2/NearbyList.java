/*
 * A singleton screen over a shared static vector of avatars. update turns each avatar into a list
 * row, and command 1 runs a RemoveFriendTask on the avatar under the cursor.
 */
package game.core2;

import java.util.Vector;

/**
 * The avatars near the player, and the screen that lists them; the target is marked.
 */
public final class NearbyList extends SceneBase {

    public static Vector members = new Vector();
    private static NearbyList instance;

    private NearbyList() {
        title = Texts.nearbyTitle;
        leftCommand = new Command(Texts.backLabel, BACK);
        rightCommand = new Command(Texts.selectLabel, 1);
    }

    public static NearbyList getInstance() {
        if (instance == null) {
            instance = new NearbyList();
        }
        return instance;
    }

    public void update() {
        Vector list = new Vector();
        for (int i = 0; i < members.size(); ++i) {
            Avatar member = (Avatar) members.elementAt(i);
            // Each row is the avatar's toString text followed by its icon id, with "> " in front
            // when it is the world's current target.
            list.addElement((member == World.target ? "> " : "") + member + " icon " + member.iconId);
        }
        setRows(list, new Vector());
        super.update();
    }

    public void onKey(int n, int n2) {
        // The size check keeps an empty list from being indexed at cursor 0.
        if (n == 1 && cursor < members.size()) {
            new RemoveFriendTask((Avatar) members.elementAt(cursor)).execute();
        } else {
            super.onKey(n, n2);
        }
    }
}
