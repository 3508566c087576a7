/*
 * Screen of the units in the static units list, with the selected one marked. Select equips the
 * unit under the cursor through EquipTask, and Back leaves.
 */
package app.strings;

import java.util.Vector;

/**
 * The units listed at login (54), and their screen.
 */
public final class UnitCache extends ActiveScreen {

    /**
     * World.clears replaces this with a new Vector, so keep no long-lived reference to it.
     */
    public static Vector units = new Vector();
    private static UnitCache instance;

    private UnitCache() {
        title = Labels.unitsTitle;
        leftCommand = new Command(Labels.backLabel, BACK);
        middleCommand = new Command(Labels.selectLabel, 1);
    }

    public static UnitCache getInstance() {
        if (instance == null) {
            instance = new UnitCache();
        }
        return instance;
    }

    public void update() {
        Vector list = new Vector();
        for (int i = 0; i < units.size(); ++i) {
            Unit unit = (Unit) units.elementAt(i);
            // An example row for the selected unit is "> Scout #5 lv 3". Every row is a list row;
            // there are no info rows.
            list.addElement((unit == World.selected ? "> " : "") + unit + " lv " + unit.level);
        }
        setRows(list, new Vector());
        super.update();
    }

    public void onCommand(int n, int n2) {
        // The bound check matters because units can shrink between the last update and the key
        // press.
        if (n == 1 && cursor < units.size()) {
            new EquipTask((Unit) units.elementAt(cursor)).execute();
        } else {
            super.onCommand(n, n2);
        }
    }
}
