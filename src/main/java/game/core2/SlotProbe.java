package game.core2;

/**
 * A probe for the first free slot from 40 on: the next slot list (60) answers it.
 */
public final class SlotProbe {

    static final int PROBE = 25;
    public static boolean pending;
    public static int foundIndex = -1;

    public static void start() {
        pending = true;
        foundIndex = -1;
        Connection.getInstance().send(new Packet(PROBE));
    }
}
