package app.game;

public final class Materials {

    public static Item getMaterial(final int id) {
        return ItemCatalog.getItem((short) id);
    }

    public static Item getGem(final int id) {
        return ItemCatalog.getItem((short) id);
    }
}
