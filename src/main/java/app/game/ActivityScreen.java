package app.game;

import java.util.Vector;

/**
 * The activity screen: the actions of the data file to aim at the target, the activity entries,
 * the last values and the last data block.
 */
public final class ActivityScreen extends PlayerCanvasBase {

    static ActivityScreen instance;
    public ActivityEntry ownEntry = new ActivityEntry();
    public final MenuCommand castCommand = new MenuCommand(Texts.castLabel, 2);
    public final MenuCommand exitCommand = new MenuCommand(Texts.backLabel, BACK);
    public final MenuCommand pullCommand = new MenuCommand(Texts.stopLabel, 0);
    private final Vector actions = new Vector();
    private int state;
    private String data = "";

    private ActivityScreen() {
        title = Texts.activityTitle;
        okCommand = castCommand;
        selectCommand = exitCommand;
        final Vector rows = Util.readData("action");
        for (int i = 0; i < rows.size(); ++i) {
            final String[] row = (String[]) rows.elementAt(i);
            actions.addElement(new ActionInfo(Integer.parseInt(row[0]), row[1]));
        }
    }

    public static ActivityScreen getInstance() {
        if (instance == null) {
            instance = new ActivityScreen();
        }
        return instance;
    }

    public static ActivityEntry findEntry(final int actorId) {
        for (int i = 0; i < GameWorld.entries.size(); ++i) {
            final ActivityEntry entry = (ActivityEntry) GameWorld.entries.elementAt(i);
            if (entry.actor != null && entry.actor.id == actorId) {
                return entry;
            }
        }
        return null;
    }

    /**
     * 0 makes the screen idle (Cast and Back), 1 busy (Stop); both close any dialog. 2 aims the
     * action under the cursor at the target.
     */
    public final void onCommand(final int n, final int n2) {
        if (n == 2) {
            if (cursor < actions.size()) {
                new TargetTask((ActionInfo) actions.elementAt(cursor)).execute();
            }
        } else if (n == 0 || n == 1) {
            Ui.closePopup();
            state = n;
            okCommand = n == 0 ? castCommand : null;
            selectCommand = n == 0 ? exitCommand : pullCommand;
        } else {
            super.onCommand(n, n2);
        }
    }

    // data (91): the id, the two values and the sizes of the blocks are shown
    public final void applyData(final int id, final short first, final short second, final byte[][] blocks) {
        final StringBuffer text = new StringBuffer("#" + id + " " + first + "/" + second + ":");
        for (int i = 0; i < blocks.length; ++i) {
            text.append(' ').append(blocks[i].length);
        }
        data = text.toString();
    }

    public final void refresh() {
        final Vector info = new Vector();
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

    public final void update() {
        refresh();
        super.update();
    }
}
