package app.text;

import java.util.Vector;

/**
 * The last item ids that actors' effects gave, newest first.
 */
public final class EffectLog {

    public static final Vector history = new Vector();

    public static void record(int actorId, int itemId) {
        history.insertElementAt("#" + actorId + "=" + itemId, 0);
        if (history.size() > 5) {
            history.setSize(5);
        }
    }
}
