/*
 * Keeps a shared list of actors and finds one by id with a linear scan, returning the first match
 * or null.
 */
package app.text;

import java.util.Vector;

public final class ActorRegistry {

    public static final Vector list = new Vector();

    public static Actor find(int id) {
        for (int i = 0; i < list.size(); ++i) {
            Actor actor = (Actor) list.elementAt(i);
            if (actor.id == id) {
                return actor;
            }
        }
        return null;
    }
}
