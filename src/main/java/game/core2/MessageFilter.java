package game.core2;

import java.util.Vector;

/**
 * Keeps back dialog texts that hold a phrase listed under "filter" in the data file.
 */
public final class MessageFilter {

    private static MessageFilter instance;
    private final Vector phrases = Util.readData("filter");

    public static MessageFilter getInstance() {
        if (instance == null) {
            instance = new MessageFilter();
        }
        return instance;
    }

    public boolean intercept(String text) {
        for (int i = 0; i < phrases.size(); ++i) {
            if (text.indexOf(((String[]) phrases.elementAt(i))[0]) != -1) {
                return true;
            }
        }
        return false;
    }
}
