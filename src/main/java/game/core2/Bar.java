/*
 * Holds a fixed rectangle as its left and top corner and its width and height.
 */
package game.core2;

public final class Bar {

    public final int left, top, width, height;

    public Bar(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
