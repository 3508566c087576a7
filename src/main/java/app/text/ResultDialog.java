package app.text;

import java.util.Vector;

public final class ResultDialog extends SceneBase {

    private static ResultDialog instance;
    private String[] titles = new String[0];
    private Vector entries = new Vector();

    private ResultDialog() {
        title = Lang.resultTitle;
        leftCommand = new SoftKey(Lang.backLabel, BACK);
    }

    public static ResultDialog getInstance() {
        if (instance == null) {
            instance = new ResultDialog();
        }
        return instance;
    }

    public void setData(String[] titles, Vector[] items, Vector entries) {
        this.titles = titles;
        this.entries = entries;
    }

    // lays the titles, then the entries, out as rows and opens the screen (no caller lists items)
    public void display() {
        Vector info = new Vector();
        for (int i = 0; i < titles.length; ++i) {
            info.addElement(titles[i]);
        }
        for (int i = 0; i < entries.size(); ++i) {
            info.addElement(entries.elementAt(i));
        }
        setRows(new Vector(), info);
        SceneManager.getInstance().open(this);
    }

    // closes the screen if it is shown
    public void dismiss() {
        if (Gui.currentScreen == this) {
            SceneManager.getInstance().back();
        }
    }
}
