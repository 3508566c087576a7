/*
 * An Actor with a position and a height as public int fields.
 */
package game.core2;

public class MapObject extends Actor {

    public int posX, posY, height;
}
