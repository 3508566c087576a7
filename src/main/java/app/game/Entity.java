package app.game;

/**
 * Anything in the world with an id; target is where it is bound.
 */
public class Entity {

    public int id;
    public int targetX;
    public int targetY;
}
