/*
 * Base record with an id and an x, y pair; Actor extends it.
 */
package game.core;

public class Entity {

    public int id;
    public int x;
    public int y;
}
