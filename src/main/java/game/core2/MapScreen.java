/*
 * A 10 by 6 tile grid drawn as text rows, with the player's tile and a movable cursor. The static
 * helpers let other classes in the package read the target and set the player's tile and level.
 * update rebuilds the grid text only when moved or dirty is set, then adds a status line on every
 * call. Key 1 starts a MoveTask and key 2 starts a slot probe.
 */
package game.core2;

import game.core2.main.GameMidlet;

import java.util.Vector;

/**
 * Tiles of 24 units with the player (@) and the cursor (+), the level and the free slot found.
 */
public final class MapScreen extends SceneBase {

    private static final int COLUMNS = 10;
    private static final int ROWS = 6;
    public static boolean dirty, moved;
    private int cursorX, cursorY, column, row;
    private int targetColumn = -1, targetRow = -1, level;
    private final Vector map = new Vector();

    MapScreen() {
        title = Texts.mapTitle;
        // For example, a player at posX 250 gives 250 / 24 = 10, which is clamped to column 9. Far
        // negative positions clamp to 0.
        column = cursorX = Math.max(0, Math.min(COLUMNS - 1, GameMidlet.player.posX / 24));
        row = cursorY = Math.max(0, Math.min(ROWS - 1, GameMidlet.player.posY / 24));
        leftCommand = new Command(Texts.backLabel, BACK);
        rightCommand = new Command(Texts.moveLabel, 1);
        centerCommand = new Command(Texts.searchLabel, 2);
        // Set so that the first update draws the grid.
        moved = true;
    }

    // the cursor becomes the target, unless it is on the player's tile (then -1)
    static void prepare(MapScreen screen) {
        boolean away = screen.cursorX != screen.column || screen.cursorY != screen.row;
        screen.targetColumn = away ? screen.cursorX : -1;
        screen.targetRow = away ? screen.cursorY : -1;
    }

    static int getTargetColumn(MapScreen screen) {
        return screen.targetColumn;
    }

    static int getTargetRow(MapScreen screen) {
        return screen.targetRow;
    }

    static void setColumn(MapScreen screen, int column) {
        screen.column = column;
    }

    static void setRow(MapScreen screen, int row) {
        screen.row = row;
    }

    static void setLevel(MapScreen screen, int level) {
        screen.level = level;
    }

    public void scroll(int key) {
        // Overrides the scene's scroll, so arrow keys move the map cursor instead of the row
        // cursor.
        if (key >= -4 && key <= -1) {
            // Keys -3 and -4 move left and right, and -1 and -2 move up and down, clamped at the
            // edges. For example, -4 at column 9 stays at 9.
            cursorX = Math.max(0, Math.min(COLUMNS - 1, cursorX + (key == -3 ? -1 : key == -4 ? 1 : 0)));
            cursorY = Math.max(0, Math.min(ROWS - 1, cursorY + (key == -1 ? -1 : key == -2 ? 1 : 0)));
            moved = true;
        }
    }

    // 1 moves to the cursor, bound for the free slot found, else the current level; 2 probes
    public void onKey(int n, int n2) {
        if (n == 1) {
            // A negative foundIndex means no slot was found. For example, -1 with level 3 moves to
            // slot 3.
            int slot = SlotProbe.foundIndex >= 0 ? SlotProbe.foundIndex : level;
            new MoveTask(this, slot, Texts.mapTitle + " " + slot).execute();
        } else if (n == 2) {
            SlotProbe.start();
        } else {
            super.onKey(n, n2);
        }
    }

    public void update() {
        // Both flags are cleared before the rebuild, so the next update skips it unless one is set
        // again.
        if (moved || dirty) {
            moved = false;
            dirty = false;
            map.removeAllElements();
            for (int y = 0; y < ROWS; ++y) {
                StringBuffer line = new StringBuffer();
                for (int x = 0; x < COLUMNS; ++x) {
                    // When the cursor sits on the player's tile, @ is drawn rather than +.
                    line.append(x == column && y == row ? '@' : x == cursorX && y == cursorY ? '+' : '.');
                }
                map.addElement(line.toString());
            }
        }
        // A copy is taken so the status line is not added to the cached grid on every update.
        Vector info = (Vector) map.clone();
        // The status shows "..." while a probe is still pending.
        info.addElement("level " + level + ", free " + (SlotProbe.pending ? "..." : String.valueOf(SlotProbe.foundIndex)));
        // All rows are information rows, so no row is highlighted.
        setRows(new Vector(), info);
        super.update();
    }
}
