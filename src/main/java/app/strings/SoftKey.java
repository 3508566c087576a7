/*
 * Position and width of one soft-key area along the bottom edge.
 */
package app.strings;

public final class SoftKey {

    public final int x;
    public final int y;
    public final int width;

    public SoftKey(int x, int y, int width) {
        this.x = x;
        this.y = y;
        this.width = width;
    }
}
