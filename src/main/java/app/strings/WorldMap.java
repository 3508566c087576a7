/*
 * Shows a 10-by-6 grid of tiles where '@' is the player's tile and '+' is a mark that the arrow
 * keys move, with a status row beneath it. The constructor places both on the player's position
 * divided by 24, clamped into the grid. onInput moves the mark and sets refreshNeeded. update
 * rebuilds the grid rows only when refreshNeeded or dirty is set, but it rewrites the status row
 * on every call. The static helpers let other classes in the package read the selected target and
 * set the player's tile and destination, and onCommand starts a MoveTask or a MapSearch.
 */
package app.strings;

import app.strings.main.GameMidlet;

import java.util.Vector;

/**
 * Tiles of 24 units with the player (@) and the mark (+) that the arrows move.
 */
public final class WorldMap extends ActiveScreen {

    /**
     * Static flag that outside code can set to force a grid rebuild on the next update; update
     * clears it together with refreshNeeded.
     */
    public static boolean dirty;
    /**
     * Static, so it is shared by every instance; the constructor and each arrow key set it.
     */
    public static boolean refreshNeeded;
    private int markX;
    private int markY;
    private int playerX;
    private int playerY;
    /**
     * -1 on both axes means no target; only applySelection changes these.
     */
    private int targetX = -1;
    private int targetY = -1;
    private int destination;
    /**
     * Holds the six grid rows followed by the status row at index 6.
     */
    private final Vector map = new Vector();

    WorldMap() {
        title = Labels.mapTitle;
        // Example: posX 100 gives 100 / 24 = 4, and posX 300 gives 12, which is clamped to 9; a
        // posX of -30 gives -1, which is clamped to 0.
        playerX = markX = Math.max(0, Math.min(9, GameMidlet.player.posX / 24));
        playerY = markY = Math.max(0, Math.min(5, GameMidlet.player.posY / 24));
        leftCommand = new Command(Labels.backLabel, BACK);
        middleCommand = new Command(Labels.moveLabel, 1);
        rightCommand = new Command(Labels.searchLabel, 2);
        // Forces the first update to build the grid, because the vector starts empty and the
        // setElementAt at index 6 in update needs all seven elements to exist.
        refreshNeeded = true;
    }

    // the mark becomes the target, unless it is on the player's tile (then -1)
    static void applySelection(WorldMap map) {
        // This is why a mark left on the player's own tile reads as -1 through getTargetX and
        // getTargetY.
        boolean moved = map.markX != map.playerX || map.markY != map.playerY;
        map.targetX = moved ? map.markX : -1;
        map.targetY = moved ? map.markY : -1;
    }

    static int getTargetX(WorldMap map) {
        return map.targetX;
    }

    static int getTargetY(WorldMap map) {
        return map.targetY;
    }

    static void setPlayerX(WorldMap map, int x) {
        map.playerX = x;
    }

    static void setPlayerY(WorldMap map, int y) {
        map.playerY = y;
    }

    static void setDestination(WorldMap map, int destination) {
        map.destination = destination;
    }

    public void onInput(int key) {
        // Key -1 moves the mark up, -2 down, -3 left and -4 right, one axis per press; the clamps
        // keep it within 0..9 and 0..5, so pressing left at x 0 leaves it at 0 but still requests
        // a redraw.
        if (key >= -4 && key <= -1) {
            markX = Math.max(0, Math.min(9, markX + (key == -3 ? -1 : key == -4 ? 1 : 0)));
            markY = Math.max(0, Math.min(5, markY + (key == -1 ? -1 : key == -2 ? 1 : 0)));
            refreshNeeded = true;
        }
    }

    // 1 moves to the mark, bound for the free slot found, else the destination
    public void onCommand(int n, int n2) {
        if (n == 1) {
            // A foundIndex of 0 or more from MapSearch wins, and a negative one falls back to
            // destination; for example, foundIndex 3 gives slot 3 and the task label "<mapTitle>
            // 3".
            int slot = MapSearch.foundIndex >= 0 ? MapSearch.foundIndex : destination;
            new MoveTask(this, slot, Labels.mapTitle + " " + slot).execute();
        } else if (n == 2) {
            MapSearch.start();
        } else {
            // BACK and any other command go to the superclass.
            super.onCommand(n, n2);
        }
    }

    public void update() {
        if (refreshNeeded || dirty) {
            refreshNeeded = dirty = false;
            map.removeAllElements();
            for (int y = 0; y < 6; ++y) {
                StringBuffer row = new StringBuffer();
                for (int x = 0; x < 10; ++x) {
                    // The player is tested first, so when the mark sits on the player's tile only
                    // '@' shows.
                    row.append(x == playerX && y == playerY ? '@' : x == markX && y == markY ? '+' : '.');
                }
                map.addElement(row.toString());
            }
            // Placeholder at index 6 that the status line below overwrites on every call.
            map.addElement("");
        }
        // Shows "..." while a search runs, otherwise the found index; example: destination 2 and
        // foundIndex 5 give "slot 2, free 5".
        map.setElementAt("slot " + destination + ", free " + (MapSearch.searching ? "..." : "" + MapSearch.foundIndex), 6);
        setRows(new Vector(), map);
        super.update();
    }
}
