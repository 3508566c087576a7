/*
 * Holds one sprite's source rectangle, offsets, tile size and frame coordinates; frameXs and
 * frameYs start null until assigned.
 */
package app.text;

public final class SpriteData {
    public short srcX;
    public short srcY;
    public int flags;
    public short srcWidth;
    public short srcHeight;
    public short offsetX;
    public short originY = 0;
    public short originX;
    public byte mode;
    public short widthTiles;
    public short heightTiles;
    public byte frameCount;
    public short[] frameXs;
    public short[] frameYs;

}
