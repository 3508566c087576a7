/*
 * Plain holder of an item's id, name, type, level and icon index.
 */
package app.text;

public class Item {

    public short id;
    public String name;
    public byte type;
    public byte level;
    public short iconIndex;
}
