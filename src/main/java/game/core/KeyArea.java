package game.core;

public final class KeyArea {

    public final int left;
    public final int top;
    public final int width;

    public KeyArea(int left, int top, int width) {
        this.left = left;
        this.top = top;
        this.width = width;
    }
}
