/*
 * Holds one slot's label, count, type and level; delay starts at Util.random(9).
 */
package app.text;

public final class SlotInfo {
    public String label;
    public int delay = Util.random(9);
    public short count;
    public byte type;
    public byte level;

}
