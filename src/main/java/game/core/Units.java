/*
 * Keeps the shared list of Hero units and finds one by id with a linear search, returning the
 * first match or null when none has that id.
 */
package game.core;

import java.util.Vector;

public final class Units {

    public static final Vector list = new Vector();

    public static Hero findById(int id) {
        for (int i = 0; i < list.size(); ++i) {
            Hero unit = (Hero) list.elementAt(i);
            if (unit.id == id) {
                return unit;
            }
        }
        return null;
    }
}
