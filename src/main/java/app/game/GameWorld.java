/*
 * Holds the session's shared world state in static fields and shows it on a screen whose five menu
 * rows open the map, workshop, inventory, lobby and activity screens. Message handlers change the
 * state through the static setters and the instance methods. update rebuilds every info row from
 * this state before each command pass. A slot grid, when set, is drawn over the screen and takes
 * the next key. clears resets this state and the other screens' shared lists.
 */
package app.game;

import game.main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The world and the game screen that shows it: its menu opens the other screens.
 */
public final class GameWorld extends PlayerCanvasBase {

    static final int USE_ITEM = 26;
    private static GameWorld instance;
    /**
     * Not final, because clears swaps in a new vector; ActivityScreen reads it on each refresh.
     */
    public static Vector entries = new Vector();
    public static boolean bonusActive;
    public static Actor target;
    private static byte mode;
    private static int modeValue;
    public SlotGrid grid;
    public String location = "";
    private final Vector transactions = new Vector();
    private String lastUpdate = "";
    private final Vector menu = new Vector();

    static {
        Static.regClass(1);
    }

    private GameWorld() {
        title = Texts.worldTitle;
        selectCommand = new MenuCommand(Texts.openLabel, 1);
        menu.addElement(Texts.mapTitle);
        menu.addElement(Texts.workshopTitle);
        menu.addElement(Texts.inventoryTitle);
        menu.addElement(Texts.lobbyTitle);
        menu.addElement(Texts.activityTitle);
    }

    public static GameWorld getInstance() {
        if (instance == null) {
            instance = new GameWorld();
        }
        return instance;
    }

    // an actor with the same id as one in the world takes its place
    public static void addActor(Actor actor) {
        // Removing first keeps at most one actor per id: adding a new #5 drops the old #5.
        removeActor(actor.id);
        Actors.list.addElement(actor);
    }

    public static void removeActor(int id) {
        Actor actor = Actors.findById(id);
        if (actor != null) {
            Actors.list.removeElement(actor);
        }
    }

    public static void setActorState(int id, byte state) {
        Actor actor = Actors.findById(id);
        if (actor != null) {
            actor.actorType = state;
        }
    }

    public static void setMode(byte mode, int value) {
        GameWorld.mode = mode;
        GameWorld.modeValue = value;
    }

    public static void useItem(int id) {
        // Message 26 carries just the item id as a four-byte int.
        Message message = new Message(USE_ITEM);
        try {
            message.writer.writeInt(id);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(message);
    }

    // the last three transactions are shown, newest first
    public void addTransaction(int kind, int actorId, int otherId, int amount, int extra) {
        // Kind 0 gives "pay #3>#4 50"; any other kind adds the extra value, as in "trade #3>#4
        // 50/2".
        transactions.insertElementAt((kind == 0 ? "pay #" : "trade #") + actorId + ">#" + otherId + " " + amount + (kind == 0 ? "" : "/" + extra), 0);
        // Inserting at 0 and then trimming to three keeps the newest three; a fourth entry pushes
        // out the oldest.
        if (transactions.size() > 3) {
            transactions.setSize(3);
        }
    }

    public void applyUpdate(int id, int value) {
        lastUpdate = "update #" + id + "=" + value;
    }

    public void refresh() {
        Actor player = GameMidlet.player;
        Vector info = new Vector();
        info.addElement(player + " coins " + player.coins + " gems " + player.wallet[2] + (bonusActive ? " bonus " + player.bonusValue : ""));
        info.addElement("mode " + mode + "=" + modeValue + ", at " + location + ", view " + Camera.getInstance().x + "," + Camera.getInstance().y + "+" + Camera.offset);
        info.addElement("chat " + (ChatSettings.name == null ? "-" : ChatSettings.name) + "/" + ChatSettings.interval + (PollThread.stopped ? "" : ", auto"));
        for (int i = 0; i < Actors.list.size(); ++i) {
            Actor actor = (Actor) Actors.list.elementAt(i);
            // The target is marked by reference, so an actor that replaced it under the same id
            // loses the mark.
            info.addElement((actor == target ? "> " : "") + actor + " hp" + actor.health + " t" + actor.team + " s" + actor.actorType
                    + " " + actor.posX + "," + actor.posY + " lv" + actor.level + " sc" + actor.score + " p" + actor.parts.size());
        }
        for (int i = 0; i < transactions.size(); ++i) {
            info.addElement(transactions.elementAt(i));
        }
        info.addElement(lastUpdate);
        setRows(menu, info);
    }

    public void update() {
        refresh();
        super.update();
    }

    public void paint(Graphics g) {
        super.paint(g);
        if (grid != null) {
            grid.paint(g);
        }
    }

    // while the slot grid is shown, any key hides it
    public void handleKey(int key) {
        if (grid != null) {
            grid = null;
        } else {
            super.handleKey(key);
        }
    }

    // 1 opens the screen under the cursor
    public void onCommand(int n, int n2) {
        // Other commands, and command 1 on an info row, go to the base class, where 99 goes back.
        if (n != 1 || cursor >= listLength) {
            super.onCommand(n, n2);
        } else if (cursor == 0) {
            // The map screen is built new each time; the other four screens are reused singletons.
            ViewStack.getInstance().open(new MapScreen());
        } else {
            ViewStack.getInstance().open(cursor == 1 ? Workshop.getInstance() : cursor == 2 ? Inventory.getInstance()
                    : cursor == 3 ? Lobby.getInstance() : ActivityScreen.getInstance());
        }
    }

    // ends the session's world: its actors, lobby, stocks, activity, scan and screens
    public static void clears() {
        // Dropping the singletons makes the next getInstance build fresh screens; the player's own
        // Actor object is kept but removed from the list.
        instance = null;
        entries = new Vector();
        bonusActive = false;
        target = null;
        mode = 0;
        modeValue = 0;
        Actors.list.removeAllElements();
        Lobby.members = new Vector();
        Inventory.stocks.removeAllElements();
        Stats.history.removeAllElements();
        // The scan is marked idle, with no slot found (-1).
        SlotScan.pending = false;
        SlotScan.foundIndex = -1;
        ActivityScreen.instance = null;
        ViewStack.instance = null;
    }
}
