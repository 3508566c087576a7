/*
 * Both lookups cast the id to short and ask ItemCatalog for it.
 */
package app.game;

public final class Materials {

    public static Item getMaterial(int id) {
        return ItemCatalog.getItem((short) id);
    }

    public static Item getGem(int id) {
        return ItemCatalog.getItem((short) id);
    }
}
