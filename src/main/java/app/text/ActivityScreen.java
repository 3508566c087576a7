/*
 * Singleton screen listing the abilities read from the "action" data rows, with a status line, the
 * current World effects, the recent EffectLog entries and the last loaded effect text as info
 * rows. Command 2 aims the ability under the cursor, and command 0 goes to setMode, which switches
 * between idle (start and back commands) and busy (stop command). update calls reset each time, so
 * changes to World or EffectLog appear on the next update.
 */
package app.text;

import java.util.Vector;

public final class ActivityScreen extends SceneBase {

    static ActivityScreen instance;
    public Effect ownEffect = new Effect();
    public final SoftKey startCommand = new SoftKey(Lang.startLabel, 2);
    public final SoftKey backCommand = new SoftKey(Lang.backLabel, BACK);
    public final SoftKey stopCommand = new SoftKey(Lang.stopLabel, 0);
    private final Vector abilities = new Vector();
    private int mode;
    private String data = "";

    private ActivityScreen() {
        title = Lang.activityTitle;
        rightCommand = startCommand;
        middleCommand = backCommand;
        // Each row is a string array: column 0 is parsed as the id and column 1 is the name. A
        // non-numeric id throws NumberFormatException from the constructor.
        Vector rows = Util.readData("action");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            abilities.addElement(new Ability(Integer.parseInt(row[0]), row[1]));
        }
    }

    public static ActivityScreen getInstance() {
        if (instance == null) {
            instance = new ActivityScreen();
        }
        return instance;
    }

    /**
     * Linear scan of World.effects that returns the first effect whose owner has the given id;
     * effects without an owner are skipped, and null means no match.
     */
    public static Effect findEffect(int actorId) {
        for (int i = 0; i < World.effects.size(); ++i) {
            Effect effect = (Effect) World.effects.elementAt(i);
            if (effect.owner != null && effect.owner.id == actorId) {
                return effect;
            }
        }
        return null;
    }

    // 2 aims the ability under the cursor at the target; Stop (0) goes to setMode
    public void keyAction(int n, int n2) {
        if (n == 2) {
            // A cursor past the last ability, or an empty list, does nothing.
            if (cursor < abilities.size()) {
                new TargetAction((Ability) abilities.elementAt(cursor)).execute();
            }
        } else if (n == 0) {
            // n is 0 here, so Stop always puts the screen back into idle mode.
            setMode(n, n2);
        } else {
            super.keyAction(n, n2);
        }
    }

    // 0 idle (Cast, Back) and 1 busy (Stop); either closes any dialog
    public void setMode(int n, int n2) {
        Gui.closeDialog();
        mode = n;
        rightCommand = n == 0 ? startCommand : null;
        // In busy mode the right command is null, so Stop in the middle slot is the only action.
        middleCommand = n == 0 ? backCommand : stopCommand;
    }

    // effect data (91): the id, the two values and the sizes of the parts are shown
    public void loadEffect(int actorId, short first, short second, byte[][] parts) {
        // Example: actorId 7, first 3, second 10 and parts of lengths 4 and 0 give "#7 3/10: 4 0".
        StringBuffer text = new StringBuffer("#" + actorId + " " + first + "/" + second + ":");
        for (int i = 0; i < parts.length; ++i) {
            text.append(' ').append(parts[i].length);
        }
        data = text.toString();
    }

    public void reset() {
        Vector info = new Vector();
        info.addElement((mode == 0 ? "idle" : "busy") + ", target " + (World.target == null ? "-" : World.target.toString()));
        for (int i = 0; i < World.effects.size(); ++i) {
            info.addElement(World.effects.elementAt(i));
        }
        for (int i = 0; i < EffectLog.history.size(); ++i) {
            info.addElement(EffectLog.history.elementAt(i));
        }
        // Stays "" until loadEffect is first called.
        info.addElement(data);
        setRows(abilities, info);
    }

    public void update() {
        reset();
        super.update();
    }
}
