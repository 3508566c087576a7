/*
 * Lays out the slot list as a grid of 20 px cells, 5 per row, at the place the map panel's layout
 * gives. setLayout must run before paint for the origin and height to be set.
 */
package app.strings;

import javax.microedition.lcdui.Graphics;

/**
 * The slot list (60) as a grid of cells over the world, where the map panel's layout puts it.
 */
public final class MiniMap {

    private static MiniMap instance;
    public int[] cells = new int[0];
    public final int cellSize = 20;
    public final int columns = 5;
    public final int rows = 4;
    private int x;
    private int y;
    private int viewHeight;

    public static MiniMap getInstance() {
        if (instance == null) {
            instance = new MiniMap();
        }
        return instance;
    }

    /**
     * Keeps the origin and view height; the other sizes are accepted but not stored.
     */
    public void setLayout(int x, int y, int cellWidth, int cellHeight, int contentWidth,
            int contentHeight, int viewWidth, int viewHeight, int count) {
        this.x = x;
        this.y = y;
        this.viewHeight = viewHeight;
    }

    public void bind(World world) {
        world.miniMap = this;
    }

    /**
     * Cells run row by row and stop at the first row whose bottom passes the view height: with
     * viewHeight 50, rows ending at 20 and 40 fit, the row ending at 60 does not, so 10 cells are
     * drawn.
     */
    public void paint(Graphics g) {
        for (int i = 0; i < cells.length && (i / columns + 1) * cellSize <= viewHeight; ++i) {
            int left = x + i % columns * cellSize;
            int top = y + i / columns * cellSize;
            Ui.skin.drawPanel(g, left, top, cellSize, cellSize, 0);
            // Each cell shows its value centred, 2 px below the cell's top.
            Ui.font.drawString(g, Integer.toString(cells[i]), left + cellSize / 2, top + 2, 2);
        }
    }
}
