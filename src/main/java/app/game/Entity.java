/*
 * Holds an id and a target point for subclasses to share.
 */
package app.game;

public class Entity {

    public int id;
    public int targetX;
    public int targetY;
}
