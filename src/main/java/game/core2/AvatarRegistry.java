/*
 * Keeps the shared list of avatars and finds one by id with a linear search, returning the first
 * match or null.
 */
package game.core2;

import java.util.Vector;

public final class AvatarRegistry {

    public static final Vector list = new Vector();

    public static Avatar findById(int id) {
        for (int i = 0; i < list.size(); ++i) {
            Avatar avatar = (Avatar) list.elementAt(i);
            if (avatar.id == id) {
                return avatar;
            }
        }
        return null;
    }
}
