/*
 * Holds the catalog fields of an item: id, name, kind, level and icon index.
 */
package app.game;

public class Item {

    public short id;
    public String name;
    public byte kind;
    public byte level;
    public short iconIndex;
}
