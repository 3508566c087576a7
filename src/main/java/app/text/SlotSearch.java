package app.text;

/**
 * A search for the first free slot from 40 on: the next slot list (60) answers it.
 */
public final class SlotSearch {

    static final int SEARCH = 25;
    public static boolean pending;
    public static int result = -1;

    public static void start() {
        pending = true;
        result = -1;
        Network.getInstance().send(new Message(SEARCH));
    }
}
