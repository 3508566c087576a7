/*
 * Global list of the units in the world, with lookup by id.
 */
package app.strings;

import java.util.Vector;

public final class Units {

    public static final Vector list = new Vector();

    /**
     * Scans the list in order and returns the first unit with this id, or null.
     */
    public static Unit find(int id) {
        for (int i = 0; i < list.size(); ++i) {
            Unit unit = (Unit) list.elementAt(i);
            if (unit.id == id) {
                return unit;
            }
        }
        return null;
    }
}
