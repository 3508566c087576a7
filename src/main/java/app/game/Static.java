package app.game;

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

    // runs clears(), then initStatics() where the class has one, of every recorded class
    public static void resetAll() {
        for (int i = 0; i < recorded.size(); ++i) {
            switch (((Integer) recorded.elementAt(i)).intValue()) {
                case 46:
                    ServerMessageHandler.clears();
                    ServerMessageHandler.initStatics();
                    break;
                case 47:
                    GameCanvasBase.clears();
                    GameCanvasBase.initStatics();
                    break;
                case 48:
                    PollThread.clears();
                    PollThread.initStatics();
                    break;
                case 72:
                    EncodedStrings.clears();
                    EncodedStrings.initStatics();
                    break;
                case 1:
                    GameWorld.clears();
                    break;
                default:
                    break;
            }
        }
    }
}
