package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * The slot list (60) as a grid of cells over the game screen.
 */
public final class SlotGrid {

    private static SlotGrid instance;
    public int[] values = new int[0];
    public final int cellSize = 20;
    public final int columns = 5;
    public final int rows = 4;

    public static SlotGrid getInstance() {
        if (instance == null) {
            instance = new SlotGrid();
        }
        return instance;
    }

    public void attach(GameWorld world) {
        world.grid = this;
    }

    // cells that would fall below the scroller's view are left out
    public void paint(Graphics g) {
        Scroller view = Ui.scroller;
        for (int i = 0; i < values.length; ++i) {
            int x = view.x + i % columns * view.cellWidth;
            int y = view.y + i / columns * view.cellHeight;
            if (y + view.cellHeight > view.y + view.viewHeight) {
                break;
            }
            Ui.frame.drawBox(g, x, y, view.cellWidth, view.cellHeight, 0);
            Ui.font.drawString(g, Integer.toString(values[i]), x + view.cellWidth / 2, y + 2, 2);
        }
    }
}
