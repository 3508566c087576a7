/*
 * A singleton scene listing five screen titles above status rows. Each update rebuilds those rows
 * from the player, the world flag, the camera, the settings, the registered avatars, the last
 * three changes and the last update line. Choosing a menu row opens the map, crafting, inventory,
 * nearby or action screen through FriendList. The static fields are shared with other code through
 * the static setters. clears() resets them, together with the lists of several other classes;
 * Static.resetAll calls it under number 1, which the class registers when it loads.
 */
package game.core2;

import game.core2.main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The world and the game screen that shows it: its menu opens the other screens.
 */
public final class World extends SceneBase {

    /**
     * Packet code that useItem sends before the item id.
     */
    static final int USE_ITEM = 26;
    private static World instance;
    public static Vector effects = new Vector();
    public static boolean eventActive;
    public static Avatar target;
    /**
     * The last pair given to setFlag; reset shows it as "flag <flag>=<value>".
     */
    private static byte flag;
    private static int flagValue;
    public GridPanel panel;
    public String location = "";
    /**
     * Holds at most three strings, newest at index 0.
     */
    private final Vector changes = new Vector();
    private String lastUpdate = "";
    /**
     * Row order matters: onKey maps cursor 0 to the map, 1 crafting, 2 inventory, 3 nearby, and 4
     * to the action panel.
     */
    private final Vector menu = new Vector();

    static {
        // Registering number 1 lets Static.resetAll reach clears(); other numbers there call other
        // classes.
        Static.regClass(1);
    }

    private World() {
        title = Texts.worldTitle;
        rightCommand = new Command(Texts.openLabel, 1);
        menu.addElement(Texts.mapTitle);
        menu.addElement(Texts.craftingTitle);
        menu.addElement(Texts.inventoryTitle);
        menu.addElement(Texts.nearbyTitle);
        menu.addElement(Texts.actionTitle);
    }

    public static World getInstance() {
        if (instance == null) {
            instance = new World();
        }
        return instance;
    }

    // an avatar with the same id as one in the world takes its place
    public static void addAvatar(Avatar avatar) {
        // Removing any avatar with the same id first keeps at most one avatar per id in the
        // registry.
        removeAvatar(avatar.id);
        AvatarRegistry.list.addElement(avatar);
    }

    public static void removeAvatar(int id) {
        AvatarRegistry.list.removeElement(AvatarRegistry.findById(id));
    }

    /**
     * An id not in the registry is ignored.
     */
    public static void setAvatarState(int id, byte state) {
        Avatar avatar = AvatarRegistry.findById(id);
        if (avatar != null) {
            avatar.kind = state;
        }
    }

    public static void setFlag(byte flag, int value) {
        World.flag = flag;
        World.flagValue = value;
    }

    public static void useItem(int id) {
        Packet packet = new Packet(USE_ITEM);
        try {
            // The id goes out as a four-byte int; an IOException is dropped, and the packet is
            // sent anyway.
            packet.writer.writeInt(id);
        } catch (IOException ex) {
        }
        Connection.getInstance().send(packet);
    }

    // the last three changes are shown, newest first
    public void showChange(int kind, int ownerId, int amount, int itemCode, int extra) {
        // kind 0, owner 7, amount 3, item 12 gives "pay #7>#3 12"; any other kind, with extra 5,
        // gives "trade #7>#3 12/5".
        changes.insertElementAt((kind == 0 ? "pay #" : "trade #") + ownerId + ">#" + amount + " " + itemCode + (kind == 0 ? "" : "/" + extra), 0);
        // setSize(3) drops the oldest entries past the third.
        if (changes.size() > 3) {
            changes.setSize(3);
        }
    }

    public void applyUpdate(int id, int value) {
        lastUpdate = "update #" + id + "=" + value;
    }

    /**
     * Needs GameMidlet.player, which startApp sets; the target avatar's row is marked with "> ".
     */
    public void reset() {
        Avatar player = GameMidlet.player;
        Vector info = new Vector();
        info.addElement("money " + player.money + " stats " + player.stats[2] + (eventActive ? " event " + player.eventPoints : ""));
        info.addElement("flag " + flag + "=" + flagValue + ", at " + location + ", view " + Camera.getInstance().x + "," + Camera.getInstance().y + "+" + Camera.offset);
        // A null name shows as "-", and ", auto" is added while PollTask is not stopped.
        info.addElement("name " + (Settings.name == null ? "-" : Settings.name) + "/" + Settings.columns + (PollTask.stopped ? "" : ", auto"));
        for (int i = 0; i < AvatarRegistry.list.size(); ++i) {
            Avatar avatar = (Avatar) AvatarRegistry.list.elementAt(i);
            info.addElement((avatar == target ? "> " : "") + avatar + " hp" + avatar.hpPercent + " r" + avatar.rank + " k" + avatar.kind
                    + " " + avatar.posX + "," + avatar.posY + " i" + avatar.iconId + " f" + avatar.frameId + " p" + avatar.parts.size());
        }
        for (int i = 0; i < changes.size(); ++i) {
            info.addElement(changes.elementAt(i));
        }
        info.addElement(lastUpdate);
        // The menu rows come first; the info rows are listed after them.
        setRows(menu, info);
    }

    public void update() {
        // Rows are rebuilt before the base update, so the base update works on current rows every
        // frame.
        reset();
        super.update();
    }

    public void paint(Graphics g) {
        // The panel is drawn after the scene, so it covers it.
        super.paint(g);
        if (panel != null) {
            panel.paint(g);
        }
    }

    // while the grid panel is shown, any key hides it
    public void scroll(int key) {
        // The key that hides the panel is used up and does not move the cursor.
        if (panel != null) {
            panel = null;
        } else {
            super.scroll(key);
        }
    }

    public void onKey(int n, int n2) {
        // Any other command number, or a cursor at or past listLength, goes to the base scene.
        if (n != 1 || cursor >= listLength) {
            super.onKey(n, n2);
        } else if (cursor == 0) {
            // A new map screen is built each time; the other choices reuse their singletons.
            FriendList.getInstance().open(new MapScreen());
        } else {
            // The cast lets the nested conditional have one type; cursor 4 falls to the action
            // panel.
            FriendList.getInstance().open(cursor == 1 ? Crafting.getInstance() : cursor == 2 ? Inventory.getInstance()
                    : cursor == 3 ? (SceneBase) NearbyList.getInstance() : ActionPanel.getInstance());
        }
    }

    /**
     * Dropping the instance makes the next getInstance build a fresh scene with empty changes and
     * menu rebuilt.
     */
    public static void clears() {
        instance = null;
        effects = new Vector();
        eventActive = false;
        target = null;
        flag = 0;
        flagValue = 0;
        AvatarRegistry.list.removeAllElements();
        // effects and NearbyList.members get new vectors rather than being emptied in place, so
        // code still holding the old ones keeps their contents.
        NearbyList.members = new Vector();
        Inventory.stocks.removeAllElements();
        ResultLog.history.removeAllElements();
        SlotProbe.pending = false;
        SlotProbe.foundIndex = -1;
        ActionPanel.instance = null;
        FriendList.instance = null;
    }
}
