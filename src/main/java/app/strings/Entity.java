/*
 * A numeric id with a starting position.
 */
package app.strings;

public class Entity {

    public int id;
    public int startX;
    public int startY;
}
