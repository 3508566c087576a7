/*
 * Keeps the five most recent actor-and-item records as "#actor=item" strings, newest first.
 */
package app.text;

import java.util.Vector;

public final class EffectLog {

    public static final Vector history = new Vector();

    public static void record(int actorId, int itemId) {
        history.insertElementAt("#" + actorId + "=" + itemId, 0);
        // Example: a sixth record goes in at index 0, and setSize drops the oldest one, which is
        // now at index 5.
        if (history.size() > 5) {
            history.setSize(5);
        }
    }
}
