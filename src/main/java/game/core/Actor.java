/*
 * An Entity with a position and a sprite height; posX and posY sit beside the x and y it inherits.
 */
package game.core;

public class Actor extends Entity {

    public int posX;
    public int posY;
    public int spriteHeight;
}
