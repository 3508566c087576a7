package app.game;

import java.util.Vector;

/**
 * A screen of titled sections, each with its items, then result rows.
 */
public final class ResultScreen extends PlayerCanvasBase {

    private static ResultScreen instance;
    private String[] titles = new String[0];
    private Vector[] items = new Vector[0];
    private Vector entries = new Vector();

    private ResultScreen() {
        title = Texts.resultTitle;
        cancelCommand = new MenuCommand(Texts.backLabel, BACK);
    }

    public static ResultScreen getInstance() {
        if (instance == null) {
            instance = new ResultScreen();
        }
        return instance;
    }

    public void setContent(String[] titles, Vector[] items, Vector entries) {
        this.titles = titles;
        this.items = items;
        this.entries = entries;
    }

    // lays the content out as rows and opens the screen
    public void show() {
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
        ViewStack.getInstance().open(this);
    }

    // closes the screen if it is shown
    public void refresh() {
        if (Ui.currentScreen == this) {
            ViewStack.getInstance().back();
        }
    }
}
