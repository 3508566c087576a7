package game.core2;

/**
 * Where the grid panel's cells lie on the screen.
 */
public final class Grid {

    public int x, y, cellWidth, cellHeight, viewHeight;

    public void layout(int x, int y, int cellWidth, int cellHeight, int contentWidth,
            int contentHeight, int viewWidth, int viewHeight, int count) {
        this.x = x;
        this.y = y;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.viewHeight = viewHeight;
    }
}
