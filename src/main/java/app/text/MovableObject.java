/*
 * Adds a position, which TownScreen reads in 24-unit tiles, and a height.
 */
package app.text;

public class MovableObject extends GameObject {

    public int posX;
    public int posY;
    public int height;
}
