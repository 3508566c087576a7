/*
 * Pairs a screen with how many screens lay under it, for ViewStack.restore to return to.
 */
package app.game;

public final class ViewState {

    final BaseScreen screen;
    final int depth;

    ViewState(BaseScreen screen, int depth) {
        this.screen = screen;
        this.depth = depth;
    }
}
