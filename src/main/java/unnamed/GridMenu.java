/*
 * Draws each value of cells as a numbered 20-pixel panel, five to a row, starting at the position
 * given by layout and clipped to the view height. GameState paints it over itself while its grid
 * field points here.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** The cell list (60) as a grid over the main screen; as Gui.gridView, where it lies. */
public final class GridMenu {

    private static GridMenu instance;
    public int[] cells = new int[0];
    public final int cellSize = 20;
    public final int columns = 5;
    public final int rows = 4;
    private int x;
    private int y;
    private int viewHeight;

    public static GridMenu getInstance() {
        if (instance == null) {
            instance = new GridMenu();
        }
        return instance;
    }

    /**
     * Only x, y and viewHeight are kept from these arguments.
     */
    public void layout(int x, int y, int cellWidth, int cellHeight, int contentWidth,
            int contentHeight, int viewWidth, int viewHeight, int count) {
        this.x = x;
        this.y = y;
        this.viewHeight = viewHeight;
    }

    public void open(GameState owner) {
        owner.grid = this;
    }

    public void paint(Graphics g) {
        // Drawing stops at the first cell whose row would pass viewHeight. For example, with
        // viewHeight 70, rows 0 to 2 (bottoms 20, 40, 60) are drawn and row 3 (bottom 80) is not.
        for (int i = 0; i < cells.length && i / columns * cellSize + cellSize <= viewHeight; ++i) {
            int left = x + i % columns * cellSize;
            int top = y + i / columns * cellSize;
            Gui.skin.drawPanel(g, left, top, cellSize, cellSize, 0);
            Gui.font.drawString(g, Integer.toString(cells[i]), left + cellSize / 2, top + 2, 2);
        }
    }
}
