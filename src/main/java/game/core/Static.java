package game.core;

import java.util.Vector;

/**
 * Records, by number, the classes that keep static state, so that a restart can reset them.
 */
public final class Static {

    private static final Vector recorded = new Vector();

    public static void regClass(int id) {
        Integer key = new Integer(id);
        if (!recorded.contains(key)) {
            recorded.addElement(key);
        }
    }

    // clears(), then initStatics() where there is one, of each recorded class
    public static void resetAll() {
        for (int i = 0; i < recorded.size(); ++i) {
            int id = ((Integer) recorded.elementAt(i)).intValue();
            if (id == 46) {
                PacketHandler.clears();
                PacketHandler.initStatics();
            } else if (id == 47) {
                GameCanvas.clears();
                GameCanvas.initStatics();
            } else if (id == 48) {
                BackgroundPoller.clears();
                BackgroundPoller.initStatics();
            } else if (id == 72) {
                StringTables.clears();
                StringTables.initStatics();
            } else {
                GameWorld.clears();
            }
        }
    }
}
