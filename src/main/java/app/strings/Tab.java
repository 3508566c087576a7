/*
 * Pairs a screen with its position in the TabView history.
 */
package app.strings;

public final class Tab {

    final Screen screen;
    final int index;

    Tab(Screen screen, int index) {
        this.screen = screen;
        this.index = index;
    }
}
