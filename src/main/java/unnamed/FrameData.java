/*
 * Plain mutable record of short, byte and int fields and two short arrays, with no behavior;
 * pivotX starts at zero.
 */
package unnamed;

public final class FrameData
{
    public short sourceX, sourceY, pivotX = 0, pivotY, duration, left, top, right, bottom;
    public short[] offsetsX;
    public byte flipMode, layer;
    public int frameCount;
    public short[] offsetsY;
}
