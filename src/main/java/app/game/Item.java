package app.game;

/**
 * An item of the catalog: ids below 50 are materials, 50 to 99 gems of a kind and level, 100 and
 * up inventory items.
 */
public class Item {

    public short id;
    public String name;
    public byte kind;
    public byte level;
    public short iconIndex;
}
