/*
 * A 10x6 map where the player's tile (from posX and posY / 24) is marked "@" and a moving cursor
 * "+". Select sends a move toward the cursor through MoveTask and search asks MapState for a free
 * slot. update redraws the grid only when the static redraw or moved flag is set, but rewrites the
 * status line every time.
 */
package game.core;

import game.core.main.GameMidlet;

import java.util.Vector;

public final class MapScreen extends ScreenBase {

    private static final int COLUMNS = 10;
    private static final int ROWS = 6;
    public static boolean redraw;
    public static boolean moved;
    private int cursorX;
    private int cursorY;
    private int startX;
    private int startY;
    private int tileX = -1;
    private int tileY = -1;
    private int slot;
    private final Vector map = new Vector();

    MapScreen() {
        title = Texts.mapTitle;
        // For example, posX 100 gives column 4, and posX 300 gives 12, which is clamped to 9.
        startX = cursorX = Math.max(0, Math.min(COLUMNS - 1, GameMidlet.player.posX / 24));
        startY = cursorY = Math.max(0, Math.min(ROWS - 1, GameMidlet.player.posY / 24));
        leftKey = new SoftKey(Texts.backLabel, BACK);
        middleKey = new SoftKey(Texts.selectLabel, 1);
        rightKey = new SoftKey(Texts.searchLabel, 2);
        // Forces the first update to build the grid, which the status line's setElementAt at index
        // ROWS relies on.
        moved = true;
    }

    // the cursor becomes the selected tile, unless it is on the player's tile (then -1)
    static void resetSelection(MapScreen map) {
        // Uses startX and startY, which the static setters can move after construction.
        boolean away = map.cursorX != map.startX || map.cursorY != map.startY;
        map.tileX = away ? map.cursorX : -1;
        map.tileY = away ? map.cursorY : -1;
    }

    static int getTileX(MapScreen map) {
        return map.tileX;
    }

    static int getTileY(MapScreen map) {
        return map.tileY;
    }

    static void setStartX(MapScreen map, int x) {
        map.startX = x;
    }

    static void setStartY(MapScreen map, int y) {
        map.startY = y;
    }

    static void setSlot(MapScreen map, int slot) {
        map.slot = slot;
    }

    public void onScroll(int keyCode) {
        // In this code, -1 and -2 move up and down and -3 and -4 move left and right; the cursor
        // stays inside the grid.
        if (keyCode >= -4 && keyCode <= -1) {
            cursorX = Math.max(0, Math.min(COLUMNS - 1, cursorX + (keyCode == -3 ? -1 : keyCode == -4 ? 1 : 0)));
            cursorY = Math.max(0, Math.min(ROWS - 1, cursorY + (keyCode == -1 ? -1 : keyCode == -2 ? 1 : 0)));
            moved = true;
        }
    }

    // 1 moves to the cursor, bound for the free slot found, else the current one; 2 searches
    public void handleKey(int keyCode, int params) {
        if (keyCode == 1) {
            // For example, foundIndex 3 sends the move for slot 3, named with the map title and "
            // 3".
            int slot = MapState.foundIndex >= 0 ? MapState.foundIndex : this.slot;
            new MoveTask(this, slot, Texts.mapTitle + " " + slot).execute();
        } else if (keyCode == 2) {
            MapState.start();
        } else {
            super.handleKey(keyCode, params);
        }
    }

    public void update() {
        if (redraw || moved) {
            redraw = moved = false;
            map.removeAllElements();
            for (int y = 0; y < ROWS; ++y) {
                String row = "";
                for (int x = 0; x < COLUMNS; ++x) {
                    // "@" wins when the cursor is on the start tile.
                    row += x == startX && y == startY ? '@' : x == cursorX && y == cursorY ? '+' : '.';
                }
                map.addElement(row);
            }
            // A placeholder for index ROWS, which the status line below overwrites.
            map.addElement("");
        }
        // Rewritten every update, so the search shows "..." and then the found index without a
        // grid redraw.
        map.setElementAt("slot " + slot + ", free " + (MapState.searching ? "..." : String.valueOf(MapState.foundIndex)), ROWS);
        setRows(new Vector(), map);
        super.update();
    }
}
