package game.core2;

import java.util.Vector;

/**
 * The last results that avatars' actions gave, newest first.
 */
public final class ResultLog {

    public static final Vector history = new Vector();

    public static void record(int avatarId, int result) {
        history.insertElementAt("#" + avatarId + "=" + result, 0);
        if (history.size() > 5) {
            history.setSize(5);
        }
    }
}
