/*
 * Draws a single shared list of numbers as panels laid over the shared grid view, five to a row,
 * each labelled with its number. show() stores the instance in a world's preview field, from which
 * it can then be painted.
 */
package game.core;

import javax.microedition.lcdui.Graphics;

public final class TilePreview {

    private static TilePreview instance;
    public int[] tiles = new int[0];
    public final int cellSize = 20;
    public final int columns = 5;
    public final int rows = 4;

    public static TilePreview getInstance() {
        if (instance == null) {
            instance = new TilePreview();
        }
        return instance;
    }

    public void show(GameWorld world) {
        world.preview = this;
    }

    // cells that would fall below the grid view are left out
    public void paint(Graphics graphics) {
        GridView view = Ui.gridView;
        for (int i = 0; i < tiles.length; ++i) {
            // The index sets the cell by division with remainder; with five columns, index 7 lands
            // in column 2 of row 1, at view.x + 2 * cellWidth and view.y + cellHeight.
            int x = view.x + i % columns * view.cellWidth;
            int y = view.y + i / columns * view.cellHeight;
            // Rows only grow with the index, so once one cell reaches past the bottom of the view,
            // every later cell would too and the loop can stop.
            if (y + view.cellHeight > view.y + view.viewHeight) {
                break;
            }
            Ui.painter.drawPanel(graphics, x, y, view.cellWidth, view.cellHeight, 0);
            Ui.font.draw(graphics, Integer.toString(tiles[i]), x + view.cellWidth / 2, y + 2, 2);
        }
    }
}
