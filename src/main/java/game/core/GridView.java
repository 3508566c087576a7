/*
 * Stores a grid's origin, its cell size and its view height from one configure call, for code that
 * lays out cells.
 */
package game.core;

public final class GridView {

    public int x;
    public int y;
    public int cellWidth;
    public int cellHeight;
    public int viewHeight;

    /**
     * Only x, y, the cell size and viewHeight are kept from the arguments.
     */
    public void configure(int x, int y, int cellWidth, int cellHeight, int contentWidth,
            int contentHeight, int viewWidth, int viewHeight, int count) {
        this.x = x;
        this.y = y;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.viewHeight = viewHeight;
    }
}
