/*
 * Keeps the world's actors in one shared list; findById returns the first actor with a matching
 * id, or null.
 */
package app.game;

import java.util.Vector;

public final class Actors {

    public static final Vector list = new Vector();

    public static Actor findById(int id) {
        for (int i = 0; i < list.size(); ++i) {
            Actor actor = (Actor) list.elementAt(i);
            if (actor.id == id) {
                return actor;
            }
        }
        return null;
    }
}
