/*
 * Both lookups go straight to the item catalog by id and return null for an unknown id.
 */
package unnamed;

public final class MaterialTable {

    public static Item getMaterial(int id) {
        return ItemCatalog.getItem((short) id);
    }

    public static Item getSpecial(int id) {
        return getMaterial(id);
    }
}
