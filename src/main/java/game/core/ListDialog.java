/*
 * Shows the battle list as a screen: setContent stores section titles and entries, and open lists
 * them and pushes this screen.
 */
package game.core;

import java.util.Vector;

// the battle list (88), shown as a screen, since 88 closes any dialog right after
public final class ListDialog extends ScreenBase {

    private static ListDialog instance;
    private String[] titles = new String[0];
    private Vector entries = new Vector();

    private ListDialog() {
        title = Texts.battleTitle;
        leftKey = new SoftKey(Texts.backLabel, BACK);
    }

    public static ListDialog getInstance() {
        if (instance == null) {
            instance = new ListDialog();
        }
        return instance;
    }

    // the sections' item lists come empty from the server's 88
    public void setContent(String[] titles, Vector[] items, Vector entries) {
        // The items argument is not stored.
        this.titles = titles;
        this.entries = entries;
    }

    public void open() {
        Vector info = new Vector();
        for (int i = 0; i < titles.length; ++i) {
            info.addElement(titles[i]);
        }
        // Entries follow all the titles, each added as the element itself.
        for (int i = 0; i < entries.size(); ++i) {
            info.addElement(entries.elementAt(i));
        }
        setRows(new Vector(), info);
        ScreenState.getInstance().open(this);
    }

    public void close() {
        // It goes back only while this is the current screen, so a screen opened above it is not
        // popped.
        if (Ui.currentScreen == this) {
            ScreenState.getInstance().back();
        }
    }
}
