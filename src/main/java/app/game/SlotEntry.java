/*
 * Plain slot record; each new instance gets its delay from Util.random(9).
 */
package app.game;

public final class SlotEntry {
	public String label;
	public short code;
	public byte kind;
	public byte level;
	public int delay = Util.random(9);
}
