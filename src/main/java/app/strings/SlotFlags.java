/*
 * Holds slot, level and flags; the two-argument constructor sets level to 0.
 */
package app.strings;

public final class SlotFlags
{
	public byte slot;
	public byte level;
	public byte flags;

	public SlotFlags(byte slot, byte flags) {
		this.slot = slot;
		this.level = 0;
		this.flags = flags;
	}

	public SlotFlags() {
	}
}
