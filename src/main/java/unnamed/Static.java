/*
 * regClass records each number once, in the order it is first seen. resetAll walks through them in
 * that order and clears and rebuilds the statics of the class each number maps to.
 */
package unnamed;

import java.util.Vector;

/** Records, by number, the classes that keep static state, so that a restart can reset them. */
public final class Static {

    /**
     * Nothing removes entries, so a number stays recorded across resets.
     */
    private static final Vector recorded = new Vector();

    public static void regClass(int id) {
        Integer key = new Integer(id);
        if (!recorded.contains(key)) {
            recorded.addElement(key);
        }
    }

    public static void resetAll() {
        for (int i = 0; i < recorded.size(); ++i) {
            // A number with no case stays on the list but does nothing. Number 1 only clears, with
            // no rebuild afterwards.
            switch (((Integer) recorded.elementAt(i)).intValue()) {
                case 46:
                    PacketHandler.clears();
                    PacketHandler.initStatics();
                    break;
                case 47:
                    GameCanvas.clears();
                    GameCanvas.initStatics();
                    break;
                case 48:
                    PollTask.clears();
                    PollTask.initStatics();
                    break;
                case 72:
                    StringTables.clears();
                    StringTables.initStatics();
                    break;
                case 1:
                    GameState.clears();
                    break;
                default:
                    break;
            }
        }
    }
}
