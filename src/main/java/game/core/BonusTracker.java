/*
 * Keeps the five latest bonus settings as text, newest first; setBonus(3, 8) puts "#3=8" at the
 * front and drops any sixth entry.
 */
package game.core;

import java.util.Vector;

public final class BonusTracker {

    public static final Vector history = new Vector();

    public static void setBonus(int heroId, int bonusId) {
        history.insertElementAt("#" + heroId + "=" + bonusId, 0);
        if (history.size() > 5) {
            history.setSize(5);
        }
    }
}
