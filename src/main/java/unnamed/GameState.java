/*
 * Singleton main screen whose static fields hold session state that other screens also read and
 * write. refresh builds info rows from the player, camera, settings and every registered player,
 * and update calls it on each tick. handleCommand opens another screen chosen by the cursor's menu
 * index. clears resets the statics and nulls several other screens' singletons, so later
 * getInstance calls build fresh objects.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

/** The game's state, and the main screen that shows it; its menu opens the other screens. */
public final class GameState extends Activatable {

    /**
     * Command id written into the packet that useItem sends.
     */
    static final int USE_ITEM = 26;
    private static GameState instance;
    public static Vector groups = new Vector();
    public static boolean optionEnabled;
    /**
     * Player marked with "> " in this screen's rows and in the lobby list.
     */
    public static Avatar target;
    private static String cooldown = "";
    /**
     * While set, this grid is painted over the screen, and the next scroll key closes it.
     */
    public GridMenu grid;
    public String location = "";
    /**
     * Slot 0 holds the last pay text and slot 1 the last trade text, both written by
     * showTransaction.
     */
    private final String[] transactions = {"", ""};
    private String token = "";
    /**
     * The order here must match the cursor indices that handleCommand maps to screens.
     */
    private final Vector menu = new Vector();

    static {
        Static.regClass(1);
    }

    private GameState() {
        title = Texts.worldTitle;
        centerCommand = new Command(Texts.openLabel, 1);
        menu.addElement(Texts.mapTitle);
        menu.addElement(Texts.workshopTitle);
        menu.addElement(Texts.inventoryTitle);
        menu.addElement(Texts.lobbyTitle);
        menu.addElement(Texts.formationTitle);
    }

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }

    public static void addPlayer(Avatar player) {
        // Removing any entry with the same id first means re-adding a player replaces it rather
        // than duplicating it.
        removePlayer(player.id);
        PlayerRegistry.list.addElement(player);
    }

    // the player leaves the registry
    public static void removePlayer(int id) {
        // If no player has this id, find returns null and removeElement removes nothing.
        PlayerRegistry.list.removeElement(PlayerRegistry.find(id));
    }

    public static void setPlayerKind(int id, byte kind) {
        if (PlayerRegistry.find(id) != null) {
            PlayerRegistry.find(id).kind = kind;
        }
    }

    public static void setCooldown(byte kind, int time) {
        // For example, kind 3 and time 40 give "3=40".
        cooldown = kind + "=" + time;
    }

    public static void useItem(int id) {
        Packet packet = new Packet(USE_ITEM);
        try {
            // Writing to the packet's in-memory buffer is not expected to throw; the exception is
            // ignored and the packet is sent regardless.
            packet.output.writeInt(id);
        } catch (IOException ex) {
        }
        Session.getInstance().send(packet);
    }

    public void showTransaction(int kind, int playerId, int otherId, int amount, int attack) {
        // kind must be 0 or 1 because it indexes transactions. For example, kind 1 with ids 5 and
        // 7, amount 10 and attack 3 gives "trade #5>#7 10/3".
        transactions[kind] = (kind == 0 ? "pay #" : "trade #") + playerId + ">#" + otherId + " " + amount + (kind == 0 ? "" : "/" + attack);
    }

    public void setToken(int id, int value) {
        token = "token #" + id + "=" + value;
    }

    public void refresh() {
        Avatar player = GameMidlet.player;
        Vector info = new Vector();
        info.addElement(player + " value " + player.value + " gems " + player.values[2] + (optionEnabled ? " option " + player.optionValue : ""));
        info.addElement("cooldown " + cooldown + ", at " + location + ", view " + Camera.getInstance().x + "," + Camera.getInstance().y + "+" + Camera.range);
        info.addElement("name " + (Settings.name == null ? "-" : Settings.name) + "/" + Settings.pin + (PollTask.stopped ? "" : ", auto"));
        for (int i = 0; i < PlayerRegistry.list.size(); ++i) {
            // Each registered player gets one row; the player equal to target is prefixed with ">
            // ".
            Avatar other = (Avatar) PlayerRegistry.list.elementAt(i);
            info.addElement((other == target ? "> " : "") + other + " hp" + other.healthPercent + " l" + other.layer + " k" + other.kind
                    + " " + other.posX + "," + other.posY + " g" + other.guildId + " st" + other.status + " u" + other.units.size());
        }
        info.addElement(transactions[0]);
        info.addElement(transactions[1]);
        info.addElement(token);
        // menu is passed as the list and info as extra rows; handleCommand treats a cursor below
        // listLength as an index into menu.
        setRows(menu, info);
    }

    public void update() {
        // Refreshing before the base update keeps the rows current on every tick.
        refresh();
        super.update();
    }

    public void paint(Graphics g) {
        super.paint(g);
        if (grid != null) {
            grid.paint(g);
        }
    }

    public void scroll(int key) {
        if (grid != null) {
            grid = null;
        } else {
            super.scroll(key);
        }
    }

    public void handleCommand(int n, int n2) {
        // Only command 1 on a listed menu entry opens a screen; anything else goes to the base
        // handler.
        if (n != 1 || cursor >= listLength) {
            super.handleCommand(n, n2);
        } else {
            // Cursor 0 builds a new PlacementScreen each time, 1 to 3 reuse singletons, and any
            // higher listed index opens the formation screen.
            ViewManager.getInstance().open(cursor == 0 ? new PlacementScreen() : cursor == 1 ? Workshop.getInstance()
                    : cursor == 2 ? Inventory.getInstance() : cursor == 3 ? (Activatable) PlayerCache.getInstance() : FormationScreen.getInstance());
        }
    }

    public static void clears() {
        // Nulling instance makes the next getInstance build a new main screen with a fresh menu.
        instance = null;
        groups = new Vector();
        optionEnabled = false;
        target = null;
        cooldown = "";
        PlayerRegistry.list.removeAllElements();
        PlayerCache.players = new Vector();
        Inventory.stocks.removeAllElements();
        FormationCache.last = "";
        SlotFinder.searching = false;
        SlotFinder.foundIndex = -1;
        FormationScreen.instance = null;
        ViewManager.instance = null;
    }
}
