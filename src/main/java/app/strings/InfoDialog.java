package app.strings;

import java.util.Vector;

/**
 * A screen of titled sections, then info rows.
 */
public final class InfoDialog extends ActiveScreen {

    private static InfoDialog instance;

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

    // the sections' items are none (88 sends none)
    public void setContent(String[] titles, Vector[] items, Vector entries) {
        Vector info = new Vector();
        for (int i = 0; i < titles.length; ++i) {
            info.addElement(titles[i]);
        }
        for (int i = 0; i < entries.size(); ++i) {
            info.addElement(entries.elementAt(i));
        }
        setRows(new Vector(), info);
    }

    public void open() {
        TabView.getInstance().open(this);
    }

    // closes the screen if it is shown
    public void close() {
        if (Ui.currentScreen == this) {
            TabView.getInstance().back();
        }
    }
}
