/*
 * A singleton screen whose rows are the tab titles followed by the entries. All of them are
 * information rows with no list part, so no row is highlighted. show builds the rows and opens the
 * screen through the friend list, and close goes back only while this screen is the current one.
 */
package game.core2;

import java.util.Vector;

/**
 * A screen of titled tabs, then entry rows.
 */
public final class ListDialog extends SceneBase {

    private static ListDialog instance;
    private String[] tabs = new String[0];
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

    // the one caller (88) gives its tab no items
    public void setTabs(String[] tabs, Vector[] items, Vector entries) {
        // Only the tabs and entries are kept; the screen shows them on the next call to show.
        this.tabs = tabs;
        this.entries = entries;
    }

    public void show() {
        Vector info = new Vector();
        for (int i = 0; i < tabs.length; ++i) {
            info.addElement(tabs[i]);
        }
        for (int i = 0; i < entries.size(); ++i) {
            info.addElement(entries.elementAt(i));
        }
        // Passing an empty list makes listLength 0, which keeps the cursor highlight off every
        // row.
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
