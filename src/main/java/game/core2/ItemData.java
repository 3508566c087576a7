/*
 * Public data record for an item. Each new instance gets a random delay from Util.random(9).
 */
package game.core2;

public final class ItemData {
   public byte kind;

   public short count;

   public int delay;

   public String label;

   public byte level;

   public ItemData() { delay = Util.random(9); }
}
