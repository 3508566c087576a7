/*
 * Plain item record with an id, name, kind, level and frame index; BonusItem extends it.
 */
package game.core;

public class GameItem {

    public short id;
    public String name;
    public byte kind;
    public byte level;
    public short frameIndex;
}
