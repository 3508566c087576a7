package game.core;

/**
 * Where one soft key's bar lies on the screen.
 */
public final class KeyArea {

    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public KeyArea(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
