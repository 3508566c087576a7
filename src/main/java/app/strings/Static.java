/*
 * Keeps a list of class numbers whose static state can be rebuilt. resetAll walks that list in
 * registration order, clearing and then reinitialising each class it knows. Classes register from
 * their own static initialisers, so only classes already loaded get reset.
 */
package app.strings;

import java.util.Vector;

/**
 * Records, by number, the classes that keep static state, so that a restart can reset them.
 */
public final class Static {

    private static final Vector recorded = new Vector();

    public static void regClass(int id) {
        Integer key = new Integer(id);
        // Integer equality makes a repeated registration do nothing.
        if (!recorded.contains(key)) {
            recorded.addElement(key);
        }
    }

    public static void resetAll() {
        for (int i = 0; i < recorded.size(); ++i) {
            switch (((Integer) recorded.elementAt(i)).intValue()) {
                case 46:
                    ServerMessageHandler.clears();
                    ServerMessageHandler.initStatics();
                    break;
                case 47:
                    GameCanvas.clears();
                    GameCanvas.initStatics();
                    break;
                case 48:
                    PollingTask.clears();
                    PollingTask.initStatics();
                    break;
                case 72:
                    Texts.clears();
                    Texts.initStatics();
                    break;
                // World is only cleared here; getInstance rebuilds its instance lazily. Numbers
                // with no case are passed over.
                case 1:
                    World.clears();
                    break;
            }
        }
    }
}
