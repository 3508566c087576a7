/*
 * A plain holder of an id and a starting position.
 */
package app.text;

public class GameObject {

    public int id;
    public int startX;
    public int startY;
}
