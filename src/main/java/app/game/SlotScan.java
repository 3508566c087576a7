package app.game;

/**
 * A search for the first free slot from 40 on: the next slot list (60) answers it.
 */
public final class SlotScan {

    static final int SCAN = 25;
    public static boolean pending;
    public static int foundIndex = -1;

    public static void start() {
        pending = true;
        foundIndex = -1;
        Connection.getInstance().send(new Message(SCAN));
    }
}
