package game.core2;

import javax.microedition.lcdui.Graphics;

/**
 * The slot list (60) as a grid of cells over the game screen.
 */
public final class GridPanel {

    private static GridPanel instance;
    public int[] cells = new int[0];
    public final int cellSize = 20;
    public final int columns = 5;
    public final int rows = 4;

    public static GridPanel getInstance() {
        if (instance == null) {
            instance = new GridPanel();
        }
        return instance;
    }

    public void open(World world) {
        world.panel = this;
    }

    // cells that would fall below the grid's view are left out
    public void paint(Graphics g) {
        Grid view = Screen.grid;
        for (int i = 0; i < cells.length; ++i) {
            int x = view.x + i % columns * view.cellWidth;
            int y = view.y + i / columns * view.cellHeight;
            if (y + view.cellHeight > view.y + view.viewHeight) {
                break;
            }
            Screen.skin.drawFrame(g, x, y, view.cellWidth, view.cellHeight, 0);
            Screen.font.drawString(g, Integer.toString(cells[i]), x + view.cellWidth / 2, y + 2, 2);
        }
    }
}
