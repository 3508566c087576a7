/*
 * Holds an item's id, name, kind, amount and icon index.
 */
package game.core2;

public class ItemInfo {

    public short itemId;
    public String name;
    public byte kind, amount;
    public short iconIndex;
}
