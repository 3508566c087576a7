/*
 * Looks up materials and gems in ItemDatabase, in both cases by narrowing the int id to a short.
 */
package app.text;

public final class Catalog {

    public static Item getMaterial(int id) {
        return ItemDatabase.getItem((short) id);
    }

    public static Item getGem(int id) {
        return ItemDatabase.getItem((short) id);
    }
}
