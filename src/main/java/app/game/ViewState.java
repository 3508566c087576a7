package app.game;

/**
 * The screen shown, and how many screens lay under it, at the time it was saved.
 */
public final class ViewState {

    final BaseScreen screen;
    final int depth;

    ViewState(final BaseScreen screen, final int depth) {
        this.screen = screen;
        this.depth = depth;
    }
}
