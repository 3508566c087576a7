package app.game;

import java.util.Vector;

/**
 * The last values that actors' activities gave, newest first.
 */
public final class Stats {

    public static final Vector history = new Vector();

    public static void update(int actorId, int value) {
        history.insertElementAt("#" + actorId + "=" + value, 0);
        if (history.size() > 5) {
            history.setSize(5);
        }
    }
}
