/*
 * Draws a 10 by 6 text grid of the map, with the player marker and the cursor both starting on the
 * tile under the player's position, and the arrow keys move the cursor within the grid. Move runs
 * a MoveTask toward the chosen slot, Search starts a SlotScan, and a status row shows the current
 * slot and the scan's result. The grid text is rebuilt only when a key press or a position change
 * sets a flag.
 */
package app.game;

import game.main.GameMidlet;

import java.util.Vector;

/**
 * Tiles of 24 units with the player (@) and the cursor (+), the slot and the free slot found.
 */
public final class MapScreen extends PlayerCanvasBase {

    private static final int COLUMNS = 10;
    private static final int ROWS = 6;
    public static boolean positionChanged;
    public static boolean needsRedraw;
    private int cursorX;
    private int cursorY;
    private int currentX;
    private int currentY;
    private int selectedX = -1;
    private int selectedY = -1;
    private int slot;
    private final Vector map = new Vector();

    MapScreen() {
        title = Texts.mapTitle;
        // Tiles are 24 units wide and are clamped into the grid, so posX 300 gives tile 12, which
        // is kept at column 9.
        currentX = cursorX = Math.max(0, Math.min(COLUMNS - 1, GameMidlet.player.posX / 24));
        currentY = cursorY = Math.max(0, Math.min(ROWS - 1, GameMidlet.player.posY / 24));
        cancelCommand = new MenuCommand(Texts.backLabel, BACK);
        selectCommand = new MenuCommand(Texts.moveLabel, 1);
        okCommand = new MenuCommand(Texts.searchLabel, 2);
        needsRedraw = true;
    }

    // the cursor becomes the selection, unless it is on the player's tile (then -1)
    static void applySelection(MapScreen screen) {
        boolean moved = screen.cursorX != screen.currentX || screen.cursorY != screen.currentY;
        screen.selectedX = moved ? screen.cursorX : -1;
        screen.selectedY = moved ? screen.cursorY : -1;
    }

    static int getSelectedX(MapScreen screen) {
        return screen.selectedX;
    }

    static int getSelectedY(MapScreen screen) {
        return screen.selectedY;
    }

    static void setCurrentX(MapScreen screen, int x) {
        screen.currentX = x;
    }

    static void setCurrentY(MapScreen screen, int y) {
        screen.currentY = y;
    }

    static void setSlot(MapScreen screen, int slot) {
        screen.slot = slot;
    }

    public void handleKey(int key) {
        // Keys -1 and -2 move up and down, -3 and -4 move left and right, and each stops at the
        // grid's edge.
        if (key >= -4 && key <= -1) {
            cursorX = Math.max(0, Math.min(COLUMNS - 1, cursorX + (key == -3 ? -1 : key == -4 ? 1 : 0)));
            cursorY = Math.max(0, Math.min(ROWS - 1, cursorY + (key == -1 ? -1 : key == -2 ? 1 : 0)));
            needsRedraw = true;
        }
    }

    // 1 moves to the cursor, bound for the free slot found, else the current one; 2 searches
    public void onCommand(int n, int n2) {
        if (n == 1) {
            int slot = SlotScan.foundIndex >= 0 ? SlotScan.foundIndex : this.slot;
            // The label names the slot, as in "Map 7" for slot 7.
            new MoveTask(this, slot, Texts.mapTitle + " " + slot).execute();
        } else if (n == 2) {
            SlotScan.start();
        } else {
            super.onCommand(n, n2);
        }
    }

    public void update() {
        if (needsRedraw || positionChanged) {
            needsRedraw = false;
            positionChanged = false;
            map.removeAllElements();
            for (int y = 0; y < ROWS; ++y) {
                StringBuffer row = new StringBuffer();
                for (int x = 0; x < COLUMNS; ++x) {
                    // On the player's own tile the '@' wins over the '+'.
                    row.append(x == currentX && y == currentY ? '@' : x == cursorX && y == cursorY ? '+' : '.');
                }
                map.addElement(row.toString());
            }
        }
        Vector info = new Vector();
        for (int i = 0; i < map.size(); ++i) {
            info.addElement(map.elementAt(i));
        }
        // The free slot reads "..." while a scan waits, and -1 until one is found.
        info.addElement("slot " + slot + ", free " + (SlotScan.pending ? "..." : String.valueOf(SlotScan.foundIndex)));
        setRows(new Vector(), info);
        super.update();
    }
}
