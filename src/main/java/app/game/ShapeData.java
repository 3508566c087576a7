/*
 * Plain holder for part ids, color, direction, flags, and layer and offset arrays. All fields
 * start at zero or null.
 */
package app.game;

public final class ShapeData
{
    public short head;
    public short leftHand;
    public short rightHand;
    public short legs;
    public short weapon;
    public short mount;
    public short cape = 0;
    public short accessory;
    public short effect;
    public int color;
    public byte direction;
    public byte flags;
    public short[] layers;
    public short[] offsets;
}
