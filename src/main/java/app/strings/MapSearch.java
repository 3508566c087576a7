package app.strings;

/**
 * A search for the first free slot from 40 on: the next slot list (60) answers it.
 */
public final class MapSearch {

    static final int SEARCH = 25;
    public static boolean searching;
    public static int foundIndex = -1;

    public static void start() {
        searching = true;
        foundIndex = -1;
        Connection.getInstance().send(new Packet(SEARCH));
    }
}
