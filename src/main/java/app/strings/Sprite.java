/*
 * An Entity with a screen position and a height.
 */
package app.strings;

public class Sprite extends Entity {

    public int posX;
    public int posY;
    public int height;
}
