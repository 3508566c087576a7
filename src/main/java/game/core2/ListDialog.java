package game.core2;

import java.util.Vector;

/**
 * A screen of titled tabs, each with its items, then entry rows.
 */
public final class ListDialog extends SceneBase {

    private static ListDialog instance;
    private String[] tabs = new String[0];
    private Vector[] items = new Vector[0];
    private Vector entries = new Vector();

    private ListDialog() {
        title = Texts.rewardTitle;
        leftCommand = new Command(Texts.backLabel, BACK);
    }

    public static ListDialog getInstance() {
        if (instance == null) {
            instance = new ListDialog();
        }
        return instance;
    }

    public void setTabs(String[] tabs, Vector[] items, Vector entries) {
        this.tabs = tabs;
        this.items = items;
        this.entries = entries;
    }

    public void show() {
        Vector info = new Vector();
        for (int i = 0; i < tabs.length; ++i) {
            info.addElement(tabs[i]);
            for (int k = 0; items[i] != null && k < items[i].size(); ++k) {
                info.addElement(items[i].elementAt(k));
            }
        }
        for (int i = 0; i < entries.size(); ++i) {
            info.addElement(entries.elementAt(i));
        }
        setRows(new Vector(), info);
        FriendList.getInstance().open(this);
    }

    // closes the screen when it is shown
    public void close() {
        if (Screen.currentScene == this) {
            FriendList.getInstance().back();
        }
    }
}
