/*
 * Plain record of start, end and min/max coordinates, flags, value and cell arrays, grid width,
 * score and phase.
 */
package game.core;

public final class TileData {
	public short startX;
	public short startY;
	public short endX;
	public short endY;
	public short minX;
	public short minY = 0;
	public short maxX;
	public short maxY;
	public byte flags;
	public short[] values;
	public short[] cells;
	public short gridWidth;
	public int score;
	public byte phase;
}
