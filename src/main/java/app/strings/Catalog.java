/*
 * Both lookups go to Templates by id cast to short, so 70000 becomes 4464.
 */
package app.strings;

public final class Catalog {

    public static Template getEntry(int id) {
        return Templates.get((short) id);
    }

    public static Template getStat(int id) {
        return Templates.get((short) id);
    }
}
