/*
 * Mutable byte triple of type, slot and count; the two-argument constructor sets slot to 0.
 */
package game.core;

public final class ByteTuple {
	public byte type;
	public byte slot;
	public byte count;
	
	public ByteTuple(final byte type, final byte count){
		this.type = type;
		this.slot = 0;
		this.count = count;
	}
	
	public ByteTuple(){
		
	}
}
