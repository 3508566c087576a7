/*
 * Shows a single shared scene whose rows are rebuilt on every update. The skills, read once from
 * the data file's "skill" rows, come first. After them come the state and target, each action
 * effect, each logged result and the last frame summary. Key 2 aims the skill under the cursor at
 * a target, keys 0 and 1 switch the state, and every other key goes to the base scene.
 */
package game.core2;

import java.util.Vector;

/**
 * The skills to aim at the target, the action effects, the last results and frames.
 */
public final class ActionPanel extends SceneBase {

    static ActionPanel instance;
    public ActionEffect ownEffect = new ActionEffect();
    public final Command startCommand = new Command(Texts.castLabel, 2);
    public final Command backCommand = new Command(Texts.backLabel, BACK);
    public final Command busyCommand = new Command(Texts.stopLabel, 0);
    private final Vector skills = new Vector();
    private int state;
    private String frames = "";

    private ActionPanel() {
        title = Texts.actionTitle;
        centerCommand = startCommand;
        rightCommand = backCommand;
        Vector rows = Util.readData("skill");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            // A skill row gives its number first and its name second.
            skills.addElement(new SkillSlot(Integer.parseInt(row[0]), row[1]));
        }
    }

    public static ActionPanel getInstance() {
        if (instance == null) {
            instance = new ActionPanel();
        }
        return instance;
    }

    /**
     * Returns the first effect whose owner has this id; effects with no owner are skipped, and
     * null means none matched.
     */
    public static ActionEffect findEffect(int avatarId) {
        for (int i = 0; i < World.effects.size(); ++i) {
            ActionEffect effect = (ActionEffect) World.effects.elementAt(i);
            if (effect.owner != null && effect.owner.id == avatarId) {
                return effect;
            }
        }
        return null;
    }

    // 2 aims the skill at the target; 0 and 1 set the state
    public void onKey(int n, int n2) {
        if (n == 2) {
            // When the cursor is past the skills, for instance on an info row, the key does
            // nothing.
            if (cursor < skills.size()) {
                new TargetSelectTask((SkillSlot) skills.elementAt(cursor)).execute();
            }
        } else if (n == 0 || n == 1) {
            setState(n, n2);
        } else {
            super.onKey(n, n2);
        }
    }

    // 0 idle (Cast, Back) and 1 busy (Stop) close any dialog
    public void setState(int n, int n2) {
        Screen.closeDialog();
        state = n;
        // Only state 0 keeps the centre command; any other number removes it and puts Stop on the
        // right.
        centerCommand = n == 0 ? startCommand : null;
        rightCommand = n == 0 ? backCommand : busyCommand;
    }

    // 91: the id, the size and each frame's length are shown
    public void loadFrames(int id, short width, short height, byte[][] frames) {
        // The summary lists the id, the size and each frame's byte count: id 7, 32 by 16, with
        // frames of 10 and 12 bytes, gives "#7 32/16: 10 12".
        StringBuffer text = new StringBuffer("#" + id + " " + width + "/" + height + ":");
        for (int i = 0; i < frames.length; ++i) {
            text.append(' ').append(frames[i].length);
        }
        this.frames = text.toString();
    }

    public void reset() {
        Vector info = new Vector();
        info.addElement((state == 0 ? "idle" : "busy") + ", target " + (World.target == null ? "-" : World.target.toString()));
        for (int i = 0; i < World.effects.size(); ++i) {
            info.addElement(World.effects.elementAt(i));
        }
        for (int i = 0; i < ResultLog.history.size(); ++i) {
            info.addElement(ResultLog.history.elementAt(i));
        }
        info.addElement(frames);
        setRows(skills, info);
    }

    public void update() {
        // Rebuilding the rows before the base update lets every tick show the world's effects and
        // results as they are at that moment.
        reset();
        super.update();
    }
}
