/*
 * Catalog entry for an item: its id, display name, type, level and icon index.
 */
package unnamed;

public class Item {

    public short itemId;
    public String name;
    public byte type;
    public byte level;
    public short iconIndex;
}
