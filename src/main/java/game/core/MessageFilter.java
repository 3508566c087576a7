/*
 * Reads phrases once from the "filter" data, the first column of each row. intercept reports
 * whether a message contains any phrase, with a case-sensitive substring match.
 */
package game.core;

import java.util.Vector;

public final class MessageFilter {

    private static MessageFilter instance;
    private final Vector phrases = Util.readData("filter");

    public static MessageFilter getInstance() {
        if (instance == null) {
            instance = new MessageFilter();
        }
        return instance;
    }

    public boolean intercept(String message) {
        for (int i = 0; i < phrases.size(); ++i) {
            if (message.indexOf(((String[]) phrases.elementAt(i))[0]) != -1) {
                return true;
            }
        }
        return false;
    }
}
