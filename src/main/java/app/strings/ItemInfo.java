/*
 * Plain item record; weight starts as a fresh Utils.random(9) value.
 */
package app.strings;

public final class ItemInfo
{
	public byte kind;
	public byte rank;
	public String text;
	public short cost;
	public int weight = Utils.random(9);
}
