/*
 * The top y of one soft-key area; Painter draws from it down.
 */
package game.core;

public final class KeyArea {

    public final int top;

    public KeyArea(int top) {
        this.top = top;
    }
}
