/*
 * The pixel rectangle of one soft-key bar.
 */
package app.text;

public final class SoftBar {

    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public SoftBar(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
