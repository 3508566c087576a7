/*
 * Tracks one free-slot search: start sends command 25 and clears the result, and -1 means none
 * found.
 */
package game.core;

public final class MapState {

    static final int SCAN = 25;
    public static boolean searching;
    public static int foundIndex = -1;

    public static void start() {
        searching = true;
        foundIndex = -1;
        Connection.getInstance().send(new Packet(SCAN));
    }
}
