/*
 * Holds an id and a home position as plain public integers.
 */
package game.core2;

public class Actor {

    public int id, homeX, homeY;
}
