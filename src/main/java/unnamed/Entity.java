/*
 * Base for objects with an id and a starting x, y position.
 */
package unnamed;

public class Entity {

    public int id;
    public int startX;
    public int startY;
}
