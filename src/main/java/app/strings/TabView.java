/*
 * Keeps the history of opened screens as a stack with a current position. open pushes a screen
 * after the current position and drops anything ahead of it. back steps to the previous screen, or
 * to the main screen, and setTab makes a tab current and shows its screen.
 */
package app.strings;

import java.util.Vector;

/**
 * The screens the player opened, the current one at currentIndex.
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
        // Reopening the screen that is already current leaves the stack as it is but still
        // activates it. Example: with tabs A, B, C at currentIndex 1, opening D leaves A, B, D at
        // index 2.
        if (currentIndex < 0 || tabs.elementAt(currentIndex) != screen) {
            tabs.setSize(++currentIndex);
            tabs.addElement(screen);
        }
        screen.activate();
    }

    public void back() {
        // At index 0, or when nothing has been opened, back lands on Ui.mainScreen in slot 0.
        setTab(currentIndex > 0 ? getTab(currentIndex - 1) : new Tab(Ui.mainScreen, 0));
    }

    public Tab getTab(int index) {
        return new Tab((Screen) tabs.elementAt(index), index);
    }

    public void setTab(Tab tab) {
        tabs.setSize(tab.index + 1);
        tabs.setElementAt(tab.screen, currentIndex = tab.index);
        Ui.currentScreen = tab.screen;
    }
}
