/*
 * Holds shared game state (the routes, the selected unit and status texts, with the units kept in
 * Units.list) and shows it as the main screen: a five-entry menu above info lines that refresh
 * rebuilds on every update. Setters such as updateSlot, applyUnitChange and locateUnit only store
 * texts, which the next refresh shows. The open key pushes the matching screen through
 * ScreenState. clears resets the static state and drops the singleton, so getInstance builds a
 * fresh one.
 */
package game.core;

import game.core.main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The world, and the main screen that shows it; its menu opens the other screens.
 */
public final class GameWorld extends ScreenBase {

    /**
     * Command code of the packet that openItem sends.
     */
    static final int OPEN_ITEM = 26;
    private static GameWorld instance;
    /**
     * Searched by PathManager.findRoute and listed on its screen; clears swaps in a new vector.
     */
    public static Vector routes = new Vector();
    public static boolean showCounter;
    public static Hero selectedUnit;
    /**
     * Static, so it outlives a dropped instance; holds the last updateSlot text.
     */
    private static String slot = "";
    public TilePreview preview;
    /**
     * MoveConfirmTask sets this to the name of the last move.
     */
    public String location = "";
    private String change = "";
    private String located = "";
    private final Vector menu = new Vector();

    static {
        Static.regClass(1);
    }

    private GameWorld() {
        title = Texts.worldTitle;
        middleKey = new SoftKey(Texts.openLabel, 1);
        // The order matters: handleKey maps cursor 0 to 4 onto the map, crafting, inventory,
        // allies and routes screens in this order.
        menu.addElement(Texts.mapTitle);
        menu.addElement(Texts.craftingTitle);
        menu.addElement(Texts.inventoryTitle);
        menu.addElement(Texts.alliesTitle);
        menu.addElement(Texts.routesTitle);
    }

    public static GameWorld getInstance() {
        if (instance == null) {
            instance = new GameWorld();
        }
        return instance;
    }

    // a unit takes the place of the one with its id
    public void addUnit(Hero unit) {
        // Removing first means a unit with an id already listed replaces the earlier one instead
        // of being added twice.
        removeUnit(unit.id);
        Units.list.addElement(unit);
    }

    public void removeUnit(int id) {
        Units.list.removeElement(Units.findById(id));
    }

    public void setUnitState(int id, byte state) {
        Hero unit = Units.findById(id);
        if (unit != null) {
            unit.state = state;
        }
    }

    public void updateSlot(byte index, int value) {
        // For example, index 2 and value 40 give "2=40".
        slot = index + "=" + value;
    }

    public static void openItem(int id) {
        Packet packet = new Packet(OPEN_ITEM);
        try {
            // The id goes as a four-byte int, and the packet is sent even when the write throws.
            packet.output.writeInt(id);
        } catch (IOException e) {
        }
        Connection.getInstance().send(packet);
    }

    // kind 0 a payment, 1 a trade
    public void applyUnitChange(int kind, int unitId, int otherId, int amount, int mult) {
        // For example, kind 0, unit 3, other 7 and amount 50 give "pay #3>#7 50", and kind 1 with
        // mult 2 gives "trade #3>#7 50/2". Any kind other than 0 reads as a trade.
        change = (kind == 0 ? "pay #" : "trade #") + unitId + ">#" + otherId + " " + amount + (kind == 0 ? "" : "/" + mult);
    }

    public void locateUnit(int unitId, int coords) {
        // coords is shown as one number, so unit 5 at 1203 gives "#5 at 1203".
        located = "#" + unitId + " at " + coords;
    }

    public void refresh() {
        Hero player = GameMidlet.player;
        Vector info = new Vector();
        // resources[2] is the third resource, and the dice count shows only while showCounter is
        // set.
        info.addElement(player + " $" + player.money + " res " + player.resources[2] + (showCounter ? " dice " + player.diceCount : ""));
        info.addElement("slot " + slot + ", at " + location + ", view " + Camera.getInstance().x + "," + Camera.getInstance().y + "+" + Camera.offset);
        // A null name shows as "-", and ", auto" appears while BackgroundPoller is not stopped.
        info.addElement((Settings.name == null ? "-" : Settings.name) + "/" + Settings.number + (BackgroundPoller.stopped ? "" : ", auto"));
        for (int i = 0; i < Units.list.size(); ++i) {
            Hero unit = (Hero) Units.list.elementAt(i);
            // The selected unit is matched by identity, not by id, and is marked with "> ".
            info.addElement((unit == selectedUnit ? "> " : "") + unit + " hp" + unit.health + " k" + unit.kind + " s" + unit.state
                    + " " + unit.posX + "," + unit.posY + " " + unit.power + "/" + unit.speed + " e" + unit.equipment.size());
        }
        info.addElement(change);
        info.addElement(located);
        setRows(menu, info);
    }

    public void update() {
        // The rows are rebuilt on every update, before the base class's update runs.
        refresh();
        super.update();
    }

    public void paint(Graphics graphics) {
        super.paint(graphics);
        if (preview != null) {
            preview.paint(graphics);
        }
    }

    // while the tile preview is shown, any key hides it
    public void onScroll(int keyCode) {
        if (preview != null) {
            // The key that hides the preview is consumed and is not passed on as a scroll.
            preview = null;
        } else {
            super.onScroll(keyCode);
        }
    }

    // 1 opens the screen under the cursor
    public void handleKey(int keyCode, int params) {
        if (keyCode != 1 || cursor >= listLength) {
            super.handleKey(keyCode, params);
        } else {
            ScreenState.getInstance().open(cursor == 0 ? new MapScreen() : cursor == 1 ? Crafting.getInstance()
                    : cursor == 2 ? Inventory.getInstance() : cursor == 3 ? Allies.getInstance() : PathManager.getInstance());
        }
    }

    public static void clears() {
        instance = null;
        routes = new Vector();
        showCounter = false;
        selectedUnit = null;
        slot = "";
        // The lists emptied in place keep their vector objects, so anything holding them sees them
        // empty; Allies.heroes gets a new vector instead.
        Units.list.removeAllElements();
        Allies.heroes = new Vector();
        Inventory.stocks.removeAllElements();
        BonusTracker.history.removeAllElements();
        // Resets the map search to none found (-1).
        MapState.searching = false;
        MapState.foundIndex = -1;
        PathManager.instance = null;
        ScreenState.instance = null;
    }
}
