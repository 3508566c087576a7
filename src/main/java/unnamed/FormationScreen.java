/*
 * A singleton screen listing the actions read from the "action" data rows, followed by info rows
 * rebuilt every update. Cast (command 2) runs ShowTargetTask for the action under the cursor.
 * Commands 0 and 1 switch between idle and busy and swap the soft keys. Other numbers go to
 * Activatable. applySaveData and FormationCache supply the last info rows.
 */
package unnamed;

import java.util.Vector;

/** The actions to aim at the target, then the state, the groups, the last code and save data. */
public final class FormationScreen extends Activatable {

    static FormationScreen instance;
    public UnitGroup ownGroup = new UnitGroup();
    /**
     * showView swaps these commands on state changes, so they are kept as fields and reused.
     */
    public final Command defaultRightCommand = new Command(Texts.castLabel, 2);
    public final Command defaultCenterCommand = new Command(Texts.backLabel, BACK);
    public final Command altCenterCommand = new Command(Texts.stopLabel, 0);
    private final Vector actions = new Vector();
    private int state;
    private String saveData = "";

    private FormationScreen() {
        title = Texts.formationTitle;
        rightCommand = defaultRightCommand;
        centerCommand = defaultCenterCommand;
        // Each data row gives an action number and a name, as in "action 3 Heal"; the number field
        // goes through parseInt.
        Vector rows = Util.readData("action");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            actions.addElement(new TargetInfo(Integer.parseInt(row[0]), row[1]));
        }
    }

    public static FormationScreen getInstance() {
        if (instance == null) {
            instance = new FormationScreen();
        }
        return instance;
    }

    /**
     * Returns the first group whose owner has this id; groups with no owner are skipped, and null
     * means no match.
     */
    public static UnitGroup findGroup(int playerId) {
        for (int i = 0; i < GameState.groups.size(); ++i) {
            UnitGroup group = (UnitGroup) GameState.groups.elementAt(i);
            if (group.owner != null && group.owner.id == playerId) {
                return group;
            }
        }
        return null;
    }

    /**
     * Every command number goes through showView.
     */
    public void handleCommand(int n, int n2) {
        showView(n, n2);
    }

    // 0 idle (Cast, Back) and 1 busy (Stop) close any dialog; 2 aims the action at the target
    public void showView(int n, int n2) {
        if (n == 2) {
            // A cursor on an info row, past the actions, does nothing.
            if (cursor < actions.size()) {
                new ShowTargetTask((TargetInfo) actions.elementAt(cursor)).execute();
            }
        } else if (n == 0 || n == 1) {
            Gui.closeDialog();
            state = n;
            // Busy hides Cast and shows Stop, whose number 0 brings the screen back to idle.
            rightCommand = n == 0 ? defaultRightCommand : null;
            centerCommand = n == 0 ? defaultCenterCommand : altCenterCommand;
        } else {
            // Other numbers, such as BACK, go to Activatable.
            super.handleCommand(n, n2);
        }
    }

    /**
     * Only the chunk sizes are kept: sender 3, type 1, receiver 2 and chunks of 4 and 6 bytes give
     * "#3 1/2: 4 6".
     */
    public void applySaveData(int sender, short saveType, short receiver, byte[][] chunks) {
        saveData = "#" + sender + " " + saveType + "/" + receiver + ":";
        for (int i = 0; i < chunks.length; ++i) {
            saveData += " " + chunks[i].length;
        }
    }

    public void rebuild() {
        Vector info = new Vector();
        info.addElement((state == 0 ? "idle" : "busy") + ", target " + (GameState.target == null ? "-" : GameState.target.toString()));
        for (int i = 0; i < GameState.groups.size(); ++i) {
            info.addElement(GameState.groups.elementAt(i));
        }
        info.addElement(FormationCache.last);
        info.addElement(saveData);
        // The action list stays above the info rows, so the cursor indexes actions first.
        setRows(actions, info);
    }

    public void update() {
        // Rows are rebuilt before the base update, so each frame shows the current state and
        // target.
        rebuild();
        super.update();
    }
}
