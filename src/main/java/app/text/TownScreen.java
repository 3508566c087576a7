/*
 * Shows a 10 by 6 text map in which arrow keys move a marker, and turns Move into a placement at
 * the marker. The map rows are rebuilt only when marked changed or during placement. Every update
 * then lays them out again with a status row. The static accessors let placement code read and set
 * the screen's private cursor, saved tile and slot.
 */
package app.text;

import app.text.main.GameMidlet;

import java.util.Vector;

/**
 * Tiles of 24 units with the player (@) and the marker (+), the slot and the free slot found.
 */
public final class TownScreen extends SceneBase {

    private static final int COLUMNS = 10;
    private static final int ROWS = 6;
    public static boolean placing;
    public static boolean changed;
    private int markX;
    private int markY;
    private int savedX;
    private int savedY;
    private int cursorX = -1;
    private int cursorY = -1;
    private int slot;
    private final Vector map = new Vector();

    TownScreen() {
        title = Lang.townTitle;
        // For example, posX 250 gives 250 / 24 = 10, which clamps to column 9; negative positions
        // clamp to 0.
        savedX = markX = Math.max(0, Math.min(COLUMNS - 1, GameMidlet.player.posX / 24));
        savedY = markY = Math.max(0, Math.min(ROWS - 1, GameMidlet.player.posY / 24));
        leftCommand = new SoftKey(Lang.backLabel, BACK);
        middleCommand = new SoftKey(Lang.moveLabel, 1);
        rightCommand = new SoftKey(Lang.searchLabel, 2);
        // changed is static, so a new screen marks the map for rebuilding on its next update.
        changed = true;
    }

    // the marker becomes the cursor, unless it is on the player's tile (then -1)
    static void load(TownScreen screen) {
        boolean moved = screen.markX != screen.savedX || screen.markY != screen.savedY;
        screen.cursorX = moved ? screen.markX : -1;
        screen.cursorY = moved ? screen.markY : -1;
    }

    static int getCursorX(TownScreen screen) {
        return screen.cursorX;
    }

    static int getCursorY(TownScreen screen) {
        return screen.cursorY;
    }

    static void setSavedX(TownScreen screen, int x) {
        screen.savedX = x;
    }

    static void setSavedY(TownScreen screen, int y) {
        screen.savedY = y;
    }

    static void setSlot(TownScreen screen, int slot) {
        screen.slot = slot;
    }

    public void handleInput(int key) {
        if (key >= -4 && key <= -1) {
            // Left (-3) and right (-4) move only x, up (-1) and down (-2) only y, and the marker
            // stops at the map edges.
            markX = Math.max(0, Math.min(COLUMNS - 1, markX + (key == -3 ? -1 : key == -4 ? 1 : 0)));
            markY = Math.max(0, Math.min(ROWS - 1, markY + (key == -1 ? -1 : key == -2 ? 1 : 0)));
            changed = true;
        }
    }

    // 1 places at the marker, bound for the free slot found, else the current one; 2 searches
    public void keyAction(int n, int n2) {
        if (n == 1) {
            int slot = SlotSearch.result >= 0 ? SlotSearch.result : this.slot;
            // The prompt joins the title and slot, for example "Town 12" for slot 12.
            new TownPlacementAction(this, slot, Lang.townTitle + " " + slot).execute();
        } else if (n == 2) {
            SlotSearch.start();
        } else {
            super.keyAction(n, n2);
        }
    }

    public void update() {
        if (changed || placing) {
            changed = false;
            placing = false;
            // Rows are rebuilt from scratch; where the marker shares the player's tile, @ is
            // drawn.
            map.removeAllElements();
            for (int y = 0; y < ROWS; ++y) {
                StringBuffer row = new StringBuffer();
                for (int x = 0; x < COLUMNS; ++x) {
                    row.append(x == savedX && y == savedY ? '@' : x == markX && y == markY ? '+' : '.');
                }
                map.addElement(row.toString());
            }
        }
        Vector info = new Vector();
        for (int i = 0; i < map.size(); ++i) {
            info.addElement(map.elementAt(i));
        }
        // Shows "..." while a search is pending and -1 until a search yields a slot.
        info.addElement("slot " + slot + ", free " + (SlotSearch.pending ? "..." : String.valueOf(SlotSearch.result)));
        // An empty list leaves no row selectable, so the cursor is never highlighted here.
        setRows(new Vector(), info);
        super.update();
    }
}
