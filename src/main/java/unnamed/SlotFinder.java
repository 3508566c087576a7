package unnamed;

/** A search for the first free slot from 40 on: the next cell list (60) answers it. */
public final class SlotFinder {

    static final int SEARCH = 25;
    public static boolean searching;
    public static int foundIndex = -1;

    public static void start() {
        searching = true;
        foundIndex = -1;
        Session.getInstance().send(new Packet(SEARCH));
    }
}
