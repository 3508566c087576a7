/*
 * Screen showing a 10 by 6 tile map as text rows; scroll keys move the cursor, and the player's
 * tile starts from their position. Static helpers let other tasks set the player's tile and the
 * slot, and read the pending tile. Command 1 starts a PlaceUnitTask for the free slot SlotFinder
 * found, or else the selected slot, and command 2 starts a search. update redraws the map only
 * when dirty or placing, but it rewrites the status row on every tick.
 */
package unnamed;

import java.util.Vector;

import main.GameMidlet;

/** Tiles of 24 units with the player (@) and the cursor (+), the slot and the free slot found. */
public final class PlacementScreen extends Activatable {

    private static final int COLUMNS = 10;
    private static final int ROWS = 6;
    /**
     * Either flag makes update redraw the map. Both are static, so they apply to whichever
     * instance is shown.
     */
    public static boolean placing;
    public static boolean dirty;
    private int cursorX;
    private int cursorY;
    private int tileX;
    private int tileY;
    private int pendingX = -1;
    private int pendingY = -1;
    private int slot;
    private final Vector map = new Vector();

    PlacementScreen() {
        title = Texts.mapTitle;
        // Positions are divided by 24 and clamped to the grid; for example, posX 250 gives tile
        // 10, which is clamped to column 9.
        tileX = cursorX = Math.max(0, Math.min(COLUMNS - 1, GameMidlet.player.posX / 24));
        tileY = cursorY = Math.max(0, Math.min(ROWS - 1, GameMidlet.player.posY / 24));
        leftCommand = new Command(Texts.backLabel, BACK);
        centerCommand = new Command(Texts.moveLabel, 1);
        rightCommand = new Command(Texts.searchLabel, 2);
        dirty = true;
    }

    // the cursor becomes the pending tile, unless it is on the player's tile (then -1)
    static void prepare(PlacementScreen screen) {
        boolean moved = screen.cursorX != screen.tileX || screen.cursorY != screen.tileY;
        screen.pendingX = moved ? screen.cursorX : -1;
        screen.pendingY = moved ? screen.cursorY : -1;
    }

    static int getPendingX(PlacementScreen screen) {
        return screen.pendingX;
    }

    static int getPendingY(PlacementScreen screen) {
        return screen.pendingY;
    }

    static void setTileX(PlacementScreen screen, int x) {
        screen.tileX = x;
    }

    static void setTileY(PlacementScreen screen, int y) {
        screen.tileY = y;
    }

    static void selectSlot(PlacementScreen screen, int slot) {
        screen.slot = slot;
    }

    public void scroll(int key) {
        if (key >= -4 && key <= -1) {
            // Keys -3 and -4 move horizontally and -1 and -2 vertically, clamped at the edges; a
            // cursor in column 9 stays there on -4.
            cursorX = Math.max(0, Math.min(COLUMNS - 1, cursorX + (key == -3 ? -1 : key == -4 ? 1 : 0)));
            cursorY = Math.max(0, Math.min(ROWS - 1, cursorY + (key == -1 ? -1 : key == -2 ? 1 : 0)));
            dirty = true;
        }
    }

    public void handleCommand(int n, int n2) {
        if (n == 1) {
            // A found free slot (index 0 or more) takes priority over the selected slot.
            int target = SlotFinder.foundIndex >= 0 ? SlotFinder.foundIndex : slot;
            new PlaceUnitTask(this, target, Texts.mapTitle + " " + target).execute();
        } else if (n == 2) {
            SlotFinder.start();
        } else {
            super.handleCommand(n, n2);
        }
    }

    public void update() {
        if (dirty || placing) {
            dirty = placing = false;
            map.removeAllElements();
            // The loop runs one extra time: row ROWS gets an empty string that holds the place of
            // the status line set below.
            for (int y = 0; y <= ROWS; ++y) {
                StringBuffer row = new StringBuffer();
                for (int x = 0; x < COLUMNS && y < ROWS; ++x) {
                    // The player's marker wins when the cursor is on the same tile.
                    row.append(x == tileX && y == tileY ? '@' : x == cursorX && y == cursorY ? '+' : '.');
                }
                map.addElement(row.toString());
            }
        }
        // This needs ROWS + 1 entries in map, which the first update guarantees because the
        // constructor sets dirty.
        map.setElementAt("slot " + slot + ", free " + (SlotFinder.searching ? "..." : String.valueOf(SlotFinder.foundIndex)), ROWS);
        setRows(new Vector(), map);
        super.update();
    }
}
