package app.game;

/**
 * Where the slot grid's cells lie on the screen.
 */
public final class Scroller {

    public int x;
    public int y;
    public int cellWidth;
    public int cellHeight;
    public int viewHeight;

    public final void setup(final int x, final int y, final int cellWidth, final int cellHeight, final int contentWidth,
            final int contentHeight, final int viewWidth, final int viewHeight, final int count) {
        this.x = x;
        this.y = y;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.viewHeight = viewHeight;
    }
}
