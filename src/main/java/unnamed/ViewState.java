/*
 * A screen and the stack depth beneath it, captured so the view can be restored later.
 */
package unnamed;

public final class ViewState {

    final Screen screen;
    final int depth;

    ViewState(Screen screen, int depth) {
        this.screen = screen;
        this.depth = depth;
    }
}
