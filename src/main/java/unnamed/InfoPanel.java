package unnamed;

import java.util.Vector;

/**
 * A screen of titled pages, each with its items, then entry rows.
 */
public final class InfoPanel extends Activatable {

    private static InfoPanel instance;
    private String[] titles = new String[0];
    private Vector[] pages = new Vector[0];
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

    public void setPages(String[] titles, Vector[] pages, Vector entries) {
        this.titles = titles;
        this.pages = pages;
        this.entries = entries;
    }

    // lays the content out as rows and opens the screen
    public void show() {
        Vector info = new Vector();
        for (int i = 0; i < titles.length; ++i) {
            info.addElement(titles[i]);
            for (int k = 0; pages[i] != null && k < pages[i].size(); ++k) {
                info.addElement(pages[i].elementAt(k));
            }
        }
        for (int i = 0; i < entries.size(); ++i) {
            info.addElement(entries.elementAt(i));
        }
        setRows(new Vector(), info);
        ViewManager.getInstance().open(this);
    }

    // closes the panel if it is shown
    public void close() {
        if (Gui.currentScreen == this) {
            ViewManager.getInstance().back();
        }
    }
}
