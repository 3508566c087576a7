package app.strings;

import java.util.Vector;

/**
 * The last skills that units' effects gave, newest first.
 */
public final class SkillHistory {

    public static final Vector history = new Vector();

    public static void record(int unitId, int skillId) {
        history.insertElementAt("#" + unitId + "=" + skillId, 0);
        if (history.size() > 5) {
            history.setSize(5);
        }
    }
}
