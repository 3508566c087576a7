/*
 * Public data record for a sprite's position, size, animation frames and drawing attributes.
 * frameIndex starts at 0.
 */
package game.core2;

public final class SpriteData {
   public short x, y, z;

   public short width, height;

   public short frameStart;

   public short frameIndex = 0;

   public short frameCount;

   public short frameDelay;
public int flags;
public byte layer;

public byte direction;

   public short[] framesX;

   public short[] framesY;
}
