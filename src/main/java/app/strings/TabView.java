package app.strings;

import java.util.Vector;

/**
 * The screens the player opened, the current one at currentIndex, so that Back returns to the
 * one before.
 */
public final class TabView {

    static TabView instance;
    private final Vector tabs = new Vector();
    public int currentIndex = -1;

    public static TabView getInstance() {
        if (instance == null) {
            instance = new TabView();
        }
        return instance;
    }

    public void open(ActiveScreen screen) {
        if (currentIndex < 0 || tabs.elementAt(currentIndex) != screen) {
            tabs.setSize(++currentIndex);
            tabs.addElement(screen);
        }
        screen.activate();
    }

    // with nothing under the current screen, the main screen is shown
    public void back() {
        if (currentIndex > 0) {
            tabs.setSize(currentIndex--);
        } else {
            tabs.setSize(1);
            tabs.setElementAt(Ui.mainScreen, currentIndex = 0);
        }
        Ui.currentScreen = (Screen) tabs.elementAt(currentIndex);
    }

    public Tab getTab(int index) {
        return new Tab(index < 0 ? null : (Screen) tabs.elementAt(index), index);
    }

    public void setTab(Tab tab) {
        if (tab.screen != null) {
            tabs.setSize(tab.index + 1);
            tabs.setElementAt(tab.screen, currentIndex = tab.index);
            Ui.currentScreen = tab.screen;
        }
    }
}
