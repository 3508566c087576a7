/*
 * Plain frame record: a source rectangle, offsets, animation type, flags, delay, and frame and
 * duration arrays. Only srcY has an explicit initial value.
 */
package app.strings;

public final class SpriteFrame
{
	public short srcX;
	public short srcY = 0;
	public short width;
	public short height;
	public short offsetX;
	public short top;
	public short right;
	public short bottom;
	public short bottom2;
	public byte animType;
	public int flags;
	public byte delay;
	public short[] frames;
	public short[] durations;
}
