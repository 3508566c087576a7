package app.strings;

import javax.microedition.lcdui.Graphics;

/**
 * The slot list (60) as a grid of cells over the world.
 */
public final class MiniMap {

    private static MiniMap instance;
    public int[] cells = new int[0];
    public final int cellSize = 20;
    public final int columns = 5;
    public final int rows = 4;

    public static MiniMap getInstance() {
        if (instance == null) {
            instance = new MiniMap();
        }
        return instance;
    }

    public void bind(World world) {
        world.miniMap = this;
    }

    // cells that would fall below the panel's view are left out
    public void paint(Graphics g) {
        MapPanel view = Ui.mapPanel;
        for (int i = 0; i < cells.length; ++i) {
            int x = view.x + i % columns * view.cellWidth;
            int y = view.y + i / columns * view.cellHeight;
            if (y + view.cellHeight > view.y + view.viewHeight) {
                break;
            }
            Ui.skin.drawPanel(g, x, y, view.cellWidth, view.cellHeight, 0);
            Ui.font.drawString(g, Integer.toString(cells[i]), x + view.cellWidth / 2, y + 2, 2);
        }
    }
}
