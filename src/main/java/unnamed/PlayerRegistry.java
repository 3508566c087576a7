/*
 * Shared list of known players; find does a linear search and returns the first player with the
 * given id, or null when none matches.
 */
package unnamed;

import java.util.Vector;

public final class PlayerRegistry {

    public static final Vector list = new Vector();

    public static Avatar find(int id) {
        for (int i = 0; i < list.size(); ++i) {
            Avatar player = (Avatar) list.elementAt(i);
            if (player.id == id) {
                return player;
            }
        }
        return null;
    }
}
