/*
 * Plain item record whose duration starts as the value of Util.random(9).
 */
package game.core;

public final class ItemInfo {
	public String text;
	public byte kind;
	public byte level;
	public short price;
	public int duration;
	
	public ItemInfo(){
		duration = Util.random(9);
	}
}
