/*
 * Holds the numbers of a slot grid and paints them row by row as labelled panels inside
 * Gui.scrollPane; open attaches the grid to a world.
 */
package app.text;

import javax.microedition.lcdui.Graphics;

public final class SlotGrid {

    private static SlotGrid instance;
    public int[] cells = new int[0];
    public final int cellSize = 20;
    public final int columns = 5;
    public final int rows = 4;

    public static SlotGrid getInstance() {
        if (instance == null) {
            instance = new SlotGrid();
        }
        return instance;
    }

    public void open(World world) {
        world.grid = this;
    }

    public void paint(Graphics g) {
        ScrollPane view = Gui.scrollPane;
        for (int i = 0; i < cells.length; ++i) {
            // Cells run five to a row. Index 7 is column 2, row 1, so with 20-pixel cells it sits
            // 40 right and 20 down from the view origin.
            int x = view.x + i % columns * view.cellWidth;
            int y = view.y + i / columns * view.cellHeight;
            // Drawing stops at the first cell that would overflow the view height.
            if (y + view.cellHeight > view.y + view.viewHeight) {
                break;
            }
            Gui.skin.drawPanel(g, x, y, view.cellWidth, view.cellHeight, 0);
            Gui.font.drawString(g, Integer.toString(cells[i]), x + view.cellWidth / 2, y + 2, 2);
        }
    }
}
