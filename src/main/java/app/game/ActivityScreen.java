/*
 * Lists the actions read from the "action" data file and, below them, the idle or busy state, the
 * world's target, every activity entry, the stats history and the last data line. Command 2 runs a
 * TargetTask with the action under the cursor. Commands 0 and 1 switch between the idle and busy
 * soft keys. update rebuilds all rows before the base class handles soft-key taps.
 */
package app.game;

import java.util.Vector;

/**
 * The actions to aim at the target, the activity entries, the last values and data.
 */
public final class ActivityScreen extends PlayerCanvasBase {

    /**
     * Package-visible so that GameWorld.clears can drop it, and the next getInstance then builds a
     * fresh screen.
     */
    static ActivityScreen instance;
    public ActivityEntry ownEntry = new ActivityEntry();
    public final MenuCommand castCommand = new MenuCommand(Texts.castLabel, 2);
    public final MenuCommand exitCommand = new MenuCommand(Texts.backLabel, BACK);
    public final MenuCommand stopCommand = new MenuCommand(Texts.stopLabel, 0);
    private final Vector actions = new Vector();
    private int state;
    private String data = "";

    private ActivityScreen() {
        title = Texts.activityTitle;
        okCommand = castCommand;
        selectCommand = exitCommand;
        // Each row gives the action id in column 0 and its name in column 1; a non-numeric id
        // throws NumberFormatException.
        Vector rows = Util.readData("action");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            actions.addElement(new ActionInfo(Integer.parseInt(row[0]), row[1]));
        }
    }

    public static ActivityScreen getInstance() {
        if (instance == null) {
            instance = new ActivityScreen();
        }
        return instance;
    }

    /**
     * Returns the first entry whose actor has this id, or null if none does; entries without an
     * actor are skipped.
     */
    public static ActivityEntry findEntry(int actorId) {
        for (int i = 0; i < GameWorld.entries.size(); ++i) {
            ActivityEntry entry = (ActivityEntry) GameWorld.entries.elementAt(i);
            if (entry.actor != null && entry.actor.id == actorId) {
                return entry;
            }
        }
        return null;
    }

    // 0 idle (Cast, Back) and 1 busy (Stop) close any dialog; 2 aims the action at the target
    public void onCommand(int n, int n2) {
        if (n == 2) {
            // The cursor may sit on an info row past the actions, and then nothing runs.
            if (cursor < actions.size()) {
                new TargetTask((ActionInfo) actions.elementAt(cursor)).execute();
            }
        } else if (n == 0 || n == 1) {
            Ui.closePopup();
            state = n;
            // Idle shows Cast and Back; busy drops Cast and puts Stop where Back was.
            okCommand = n == 0 ? castCommand : null;
            selectCommand = n == 0 ? exitCommand : stopCommand;
        } else {
            super.onCommand(n, n2);
        }
    }

    // data (91): the id, the two values and the sizes of the blocks are shown
    public void applyData(int id, short first, short second, byte[][] blocks) {
        // With id 7, values 3 and 4, and blocks of 10 and 2 bytes, the text is "#7 3/4: 10 2".
        StringBuffer text = new StringBuffer("#" + id + " " + first + "/" + second + ":");
        for (int i = 0; i < blocks.length; ++i) {
            text.append(' ').append(blocks[i].length);
        }
        data = text.toString();
    }

    public void refresh() {
        Vector info = new Vector();
        info.addElement((state == 0 ? "idle" : "busy") + ", target " + (GameWorld.target == null ? "-" : GameWorld.target.toString()));
        for (int i = 0; i < GameWorld.entries.size(); ++i) {
            info.addElement(GameWorld.entries.elementAt(i));
        }
        for (int i = 0; i < Stats.history.size(); ++i) {
            info.addElement(Stats.history.elementAt(i));
        }
        info.addElement(data);
        setRows(actions, info);
    }

    public void update() {
        refresh();
        super.update();
    }
}
