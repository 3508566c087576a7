/*
 * Both lookups return the same catalog template, with the id narrowed to a short.
 */
package game.core2;

public final class ItemTypes {

    public static ItemInfo getBasic(int id) {
        return ItemCatalog.getTemplate((short) id);
    }

    public static ItemInfo getSpecial(int id) {
        return ItemCatalog.getTemplate((short) id);
    }
}
