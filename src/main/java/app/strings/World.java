/*
 * The main screen and the shared world state. Its menu rows open the map, crafting, inventory,
 * units and skills screens. Its info rows summarise the player, status, location, camera, chat,
 * every unit, recent payments or trades and the last sync. Static helpers maintain Units.list,
 * unit kinds and the status, and send item-use packets. The screen is rebuilt from this state on
 * every update, and clears resets the state when Static.resetAll reaches number 1.
 */
package app.strings;

import app.strings.main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The world and the main screen that shows it: its menu opens the other screens.
 */
public final class World extends ActiveScreen {

    static final int USE_ITEM = 26;
    private static World instance;
    /**
     * Skill effects that SkillPanel lists and that SkillPanel.findEffect searches.
     */
    public static Vector effects = new Vector();
    public static boolean modifierEnabled;
    /**
     * The targeted unit, marked with "> " in the unit lists.
     */
    public static Unit selected;
    private static String status = "";
    public MiniMap miniMap;
    public String location = "";
    /**
     * Newest first, with at most three entries.
     */
    private final Vector changes = new Vector();
    private String sync = "";
    /**
     * The order must match the cursor indexes in onCommand: 0 map, 1 crafting, 2 inventory, 3
     * units, 4 skills.
     */
    private final Vector menu = new Vector();

    static {
        Static.regClass(1);
    }

    private World() {
        title = Labels.worldTitle;
        middleCommand = new Command(Labels.openLabel, 1);
        menu.addElement(Labels.mapTitle);
        menu.addElement(Labels.craftingTitle);
        menu.addElement(Labels.inventoryTitle);
        menu.addElement(Labels.unitsTitle);
        menu.addElement(Labels.skillsTitle);
    }

    public static World getInstance() {
        if (instance == null) {
            instance = new World();
        }
        return instance;
    }

    public static void addUnit(Unit unit) {
        // Removing first keeps at most one unit per id. The new object then takes a place at the
        // end of the list.
        removeUnit(unit.id);
        Units.list.addElement(unit);
    }

    public static void removeUnit(int id) {
        // An unknown id finds null, and removeElement(null) removes nothing.
        Units.list.removeElement(Units.find(id));
    }

    public static void setUnitKind(int id, byte kind) {
        Unit unit = Units.find(id);
        if (unit != null) {
            unit.kind = kind;
        }
    }

    public static void updateStatus(byte status, int value) {
        // Example: status 2 with value 5 shows as "mode 2=5".
        World.status = status + "=" + value;
    }

    public static void useItem(int id) {
        Packet p = new Packet(USE_ITEM);
        try {
            // The packet carries only the item id; a write IOException is dropped and the packet
            // is still sent.
            p.writer.writeInt(id);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(p);
    }

    public void applyChange(int kind, int unitId, int otherId, int amount, int extra) {
        // Kind 0 with units 4 and 9 and amount 50 gives "pay #4>#9 50". Any other kind gives
        // "trade #4>#9 50/" followed by extra. The setSize then drops the oldest entries beyond
        // three.
        changes.insertElementAt((kind == 0 ? "pay #" : "trade #") + unitId + ">#" + otherId + " " + amount + (kind == 0 ? "" : "/" + extra), 0);
        changes.setSize(Math.min(3, changes.size()));
    }

    public void syncPair(int id, int value) {
        // Only the latest pair is kept.
        sync = "update #" + id + "=" + value;
    }

    public void refresh() {
        // GameMidlet.player must be set before the first update, or the coins row throws
        // NullPointerException.
        Unit player = GameMidlet.player;
        Vector info = new Vector();
        // The bonus part appears only while modifierEnabled is set.
        info.addElement(player + " coins " + player.coins + " gems " + player.values[2] + (modifierEnabled ? " bonus " + player.modifierValue : ""));
        info.addElement("mode " + status + ", at " + location + ", view " + Camera.getInstance().x + "," + Camera.getInstance().y + "+" + Camera.margin);
        info.addElement("chat " + (Profile.name == null ? "-" : Profile.name) + "/" + Profile.index + (PollingTask.stopped ? "" : ", auto"));
        for (int i = 0; i < Units.list.size(); ++i) {
            Unit unit = (Unit) Units.list.elementAt(i);
            info.addElement((unit == selected ? "> " : "") + unit + " hp" + unit.health + " s" + unit.kind + " " + unit.posX + "," + unit.posY);
        }
        for (int i = 0; i < changes.size(); ++i) {
            info.addElement(changes.elementAt(i));
        }
        info.addElement(sync);
        setRows(menu, info);
    }

    public void update() {
        refresh();
        super.update();
    }

    public void paintBox(Graphics g) {
        super.paintBox(g);
        if (miniMap != null) {
            miniMap.paint(g);
        }
    }

    /**
     * While the mini map is shown, any key that is not a soft key just closes it.
     */
    public void onInput(int key) {
        if (miniMap != null) {
            miniMap = null;
        } else {
            super.onInput(key);
        }
    }

    // 1 opens a screen
    public void onCommand(int n, int n2) {
        if (n != 1 || cursor >= listLength) {
            super.onCommand(n, n2);
        } else {
            // The map screen is created anew each time; the other screens are shared instances.
            TabView.getInstance().open(cursor == 0 ? new WorldMap() : cursor == 1 ? Crafting.getInstance()
                    : cursor == 2 ? Inventory.getInstance() : cursor == 3 ? UnitCache.getInstance() : SkillPanel.getInstance());
        }
    }

    public static void clears() {
        // Dropping the instance makes the next getInstance build a fresh World. Shared lists are
        // emptied in place, except effects and UnitCache.units, which get new Vectors.
        instance = null;
        effects = new Vector();
        modifierEnabled = false;
        selected = null;
        status = "";
        Units.list.removeAllElements();
        UnitCache.units = new Vector();
        Inventory.stacks.removeAllElements();
        SkillHistory.history.removeAllElements();
        MapSearch.searching = false;
        MapSearch.foundIndex = -1;
        SkillPanel.instance = null;
        TabView.instance = null;
    }
}
