package app.game;

/**
 * An entity with a place and a height on the map.
 */
public class Sprite extends Entity {

    public int posX;
    public int posY;
    public int height;
}
