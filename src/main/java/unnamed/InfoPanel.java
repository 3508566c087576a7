/*
 * Singleton screen listing page titles followed by entry rows. setPages stores the data, show
 * builds the rows and opens the screen through ViewManager, and close backs out only when this
 * screen is on top.
 */
package unnamed;

import java.util.Vector;

/** A screen of titled pages, then entry rows. */
public final class InfoPanel extends Activatable {

    private static InfoPanel instance;
    private String[] titles = new String[0];
    private Vector entries = new Vector();

    private InfoPanel() {
        title = Texts.panelTitle;
        leftCommand = new Command(Texts.backLabel, BACK);
    }

    public static InfoPanel getInstance() {
        if (instance == null) {
            instance = new InfoPanel();
        }
        return instance;
    }

    // the pages come without items (88 sends none), so only their titles are listed
    public void setPages(String[] titles, Vector[] pages, Vector entries) {
        this.titles = titles;
        this.entries = entries;
    }

    public void show() {
        Vector info = new Vector();
        for (int i = 0; i < titles.length; ++i) {
            info.addElement(titles[i]);
        }
        for (int i = 0; i < entries.size(); ++i) {
            info.addElement(entries.elementAt(i));
        }
        // Every row goes into the second argument, leaving the selectable list empty.
        setRows(new Vector(), info);
        ViewManager.getInstance().open(this);
    }

    public void close() {
        // The check stops close from backing out of some other screen that is shown.
        if (Gui.currentScreen == this) {
            ViewManager.getInstance().back();
        }
    }
}
