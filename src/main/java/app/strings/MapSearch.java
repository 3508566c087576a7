package app.strings;

/**
 * A search for a free slot from 40 on, which the next slot list (60) answers.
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
