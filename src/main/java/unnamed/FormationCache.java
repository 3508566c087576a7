package unnamed;

import java.util.Vector;

/**
 * The last codes that players' formations gave, newest first.
 */
public final class FormationCache {

    public static final Vector history = new Vector();

    public static void store(int playerId, int code) {
        history.insertElementAt("#" + playerId + "=" + code, 0);
        if (history.size() > 5) {
            history.setSize(5);
        }
    }
}
