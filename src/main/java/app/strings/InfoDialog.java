package app.strings;

import java.util.Vector;

/**
 * A screen of titled sections, each with its items, then info rows.
 */
public final class InfoDialog extends ActiveScreen {

    private static InfoDialog instance;
    private String[] titles = new String[0];
    private Vector[] items = new Vector[0];
    private Vector entries = new Vector();

    private InfoDialog() {
        title = Labels.updateTitle;
        leftCommand = new Command(Labels.backLabel, BACK);
    }

    public static InfoDialog getInstance() {
        if (instance == null) {
            instance = new InfoDialog();
        }
        return instance;
    }

    public void setContent(String[] titles, Vector[] items, Vector entries) {
        this.titles = titles;
        this.items = items;
        this.entries = entries;
    }

    // lays the content out as rows and opens the screen
    public void open() {
        Vector info = new Vector();
        for (int i = 0; i < titles.length; ++i) {
            info.addElement(titles[i]);
            for (int k = 0; items[i] != null && k < items[i].size(); ++k) {
                info.addElement(items[i].elementAt(k));
            }
        }
        for (int i = 0; i < entries.size(); ++i) {
            info.addElement(entries.elementAt(i));
        }
        setRows(new Vector(), info);
        TabView.getInstance().open(this);
    }

    // closes the screen if it is shown
    public void close() {
        if (Ui.currentScreen == this) {
            TabView.getInstance().back();
        }
    }
}
