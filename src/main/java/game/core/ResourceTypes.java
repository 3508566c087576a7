/*
 * Both lookups go to ItemRegistry with the id cast to short, so they share one table.
 */
package game.core;

public final class ResourceTypes {

    public static GameItem getBasic(int id) {
        return ItemRegistry.getItem((short) id);
    }

    public static GameItem getSpecial(int id) {
        return ItemRegistry.getItem((short) id);
    }
}
