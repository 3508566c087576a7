/*
 * Screen that lists the skill options read from the data file's action rows. Info rows follow: the
 * selected target, every skill effect in World.effects, the recent skill history and the last
 * skill data summary. Cast aims the option under the cursor at the selected unit through
 * TargetTask, and setState swaps the soft keys between idle and casting.
 */
package app.strings;

import java.util.Vector;

/**
 * Options to aim at the selected unit, with the skill effects and the last skills.
 */
public final class SkillPanel extends ActiveScreen {

    /**
     * Package-visible so that World.clears can drop it; the next getInstance then builds a fresh
     * panel.
     */
    static SkillPanel instance;
    public SkillEffect ownEffect = new SkillEffect();
    public final Command idleRightCommand = new Command(Labels.castLabel, 2);
    public final Command idleMiddleCommand = new Command(Labels.backLabel, BACK);
    /**
     * Built with 0, the idle state number that onCommand passes on to setState.
     */
    public final Command castingCommand = new Command(Labels.stopLabel, 0);
    private final Vector options = new Vector();
    private String data = "";

    private SkillPanel() {
        title = Labels.skillsTitle;
        rightCommand = idleRightCommand;
        middleCommand = idleMiddleCommand;
        // Each action row needs a numeric first field and a label second. A row that breaks this
        // throws out of the constructor and so out of getInstance.
        Vector rows = Utils.readData("action");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            options.addElement(new Option(Integer.parseInt(row[0]), row[1]));
        }
    }

    public static SkillPanel getInstance() {
        if (instance == null) {
            instance = new SkillPanel();
        }
        return instance;
    }

    /**
     * Searches World.effects in order for the first effect whose owner has this id. Effects
     * without an owner are skipped, and null means none matched.
     */
    public static SkillEffect findEffect(int unitId) {
        for (int i = 0; i < World.effects.size(); ++i) {
            SkillEffect effect = (SkillEffect) World.effects.elementAt(i);
            if (effect.owner != null && effect.owner.id == unitId) {
                return effect;
            }
        }
        return null;
    }

    // 2 aims the option under the cursor at the selected unit; 0 and 1 set the state
    public void onCommand(int n, int n2) {
        if (n == 2 && cursor < options.size()) {
            new TargetTask((Option) options.elementAt(cursor)).execute();
        } else if (n == 0 || n == 1) {
            setState(n, n2);
        } else {
            super.onCommand(n, n2);
        }
    }

    // 0 idle (Cast, Back), 1 casting (Stop); either closes any dialog
    public void setState(int n, int n2) {
        Ui.closeDialog();
        // Casting removes the right key, so Cast cannot fire again until the idle state returns;
        // n2 is not read.
        rightCommand = n == 0 ? idleRightCommand : null;
        middleCommand = n == 0 ? idleMiddleCommand : castingCommand;
    }

    public void applySkillData(int id, short first, short second, byte[][] blocks) {
        // Builds a summary of the last skill data: id 7, values 3 and 4, and blocks of 2 and 5
        // bytes give "#7 3/4: 2 5".
        data = "#" + id + " " + first + "/" + second + ":";
        for (int i = 0; i < blocks.length; ++i) {
            data += " " + blocks[i].length;
        }
    }

    /**
     * Rebuilt on every update, so the rows follow World and SkillHistory without any notification.
     * The options stay the list rows and everything else is info.
     */
    public void reset() {
        Vector info = new Vector();
        info.addElement("target " + World.selected);
        for (int i = 0; i < World.effects.size(); ++i) {
            info.addElement(World.effects.elementAt(i));
        }
        for (int i = 0; i < SkillHistory.history.size(); ++i) {
            info.addElement(SkillHistory.history.elementAt(i));
        }
        info.addElement(data);
        setRows(options, info);
    }

    public void update() {
        reset();
        super.update();
    }
}
