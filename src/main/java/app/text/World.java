/*
 * Main game view of the app.text copy, built once on first use, plus static world state that its
 * static methods update. Actors live in ActorRegistry.list. addActor replaces any actor with the
 * same id, while removeActor and setActorState look one up by id. Each update rebuilds the rows:
 * the five menu entries form the cursor list, followed by text on the player, status, camera,
 * settings, every actor, the recent skills and the last values. clears resets this state and other
 * screens' caches, so the next getInstance builds a fresh view.
 */
package app.text;

import app.text.main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The world and the game view that shows it: its menu opens the other screens.
 */
public final class World extends SceneBase {

    static final int REMOVE_ITEM = 26;
    private static World instance;
    public static Vector effects = new Vector();
    public static boolean eventActive;
    public static Actor target;
    private static byte status;
    private static int statusValue;
    public SlotGrid grid;
    public String location = "";
    private final Vector skills = new Vector();
    private String values = "";
    private final Vector menu = new Vector();

    static {
        Static.regClass(1);
    }

    private World() {
        title = Lang.worldTitle;
        middleCommand = new SoftKey(Lang.openLabel, 1);
        menu.addElement(Lang.townTitle);
        menu.addElement(Lang.workshopTitle);
        menu.addElement(Lang.inventoryTitle);
        menu.addElement(Lang.lobbyTitle);
        menu.addElement(Lang.activityTitle);
    }

    public static World getInstance() {
        if (instance == null) {
            instance = new World();
        }
        return instance;
    }

    public static void addActor(Actor actor) {
        // Removing first keeps one entry per id; the new actor goes to the end of the list.
        removeActor(actor.id);
        ActorRegistry.list.addElement(actor);
    }

    public static void removeActor(int id) {
        Actor actor = ActorRegistry.find(id);
        if (actor != null) {
            ActorRegistry.list.removeElement(actor);
        }
    }

    public static void setActorState(int id, byte state) {
        Actor actor = ActorRegistry.find(id);
        if (actor != null) {
            // The state is kept in the actor's kind field, shown as "k" in update; unknown ids are
            // ignored.
            actor.kind = state;
        }
    }

    public static void applyStatus(byte status, int value) {
        World.status = status;
        World.statusValue = value;
    }

    public static void removeItem(int id) {
        Message message = new Message(REMOVE_ITEM);
        try {
            message.writer.writeInt(id);
        } catch (IOException ex) {
        }
        Network.getInstance().send(message);
    }

    // the last three skills played are shown, newest first
    public void playSkill(int kind, int sourceId, int targetId, int skill, int extra) {
        // Kind 0 with source 5, target 9 and skill 12 gives "skill #5>#9 12"; any other kind gives
        // "trade #5>#9 12/" plus extra.
        skills.insertElementAt((kind == 0 ? "skill #" : "trade #") + sourceId + ">#" + targetId + " " + skill + (kind == 0 ? "" : "/" + extra), 0);
        if (skills.size() > 3) {
            // New entries go in at index 0, so cutting the size to 3 drops the oldest.
            skills.setSize(3);
        }
    }

    public void updateValues(int id, int value) {
        values = "values #" + id + "=" + value;
    }

    public void update() {
        Actor player = GameMidlet.player;
        Vector info = new Vector();
        // Reads player.stats[2], so the player needs at least three stats.
        info.addElement(player + " health " + player.health + " stats " + player.stats[2] + (eventActive ? " event " + player.eventValue : ""));
        info.addElement("status " + status + "=" + statusValue + ", at " + location + ", view " + Camera.getInstance().x + "," + Camera.getInstance().y + "+" + Camera.offset);
        info.addElement("name " + (Settings.name == null ? "-" : Settings.name) + "/" + Settings.interval + (IdleTicker.stopped ? "" : ", auto"));
        for (int i = 0; i < ActorRegistry.list.size(); ++i) {
            Actor actor = (Actor) ActorRegistry.list.elementAt(i);
            // The actor held in target gets a "> " mark.
            info.addElement((actor == target ? "> " : "") + actor + " hp" + actor.hpPercent + " d" + actor.direction + " k" + actor.kind
                    + " " + actor.posX + "," + actor.posY + " lv" + actor.level + " r" + actor.rank + " p" + actor.parts.size());
        }
        for (int i = 0; i < skills.size(); ++i) {
            info.addElement(skills.elementAt(i));
        }
        info.addElement(values);
        // Only the menu rows take the cursor's actions; the info rows follow them.
        setRows(menu, info);
        super.update();
    }

    public void paint(Graphics g) {
        super.paint(g);
        if (grid != null) {
            grid.paint(g);
        }
    }

    // while the slot grid is shown, any key hides it
    public void handleInput(int key) {
        // The key is used up in hiding the grid, so it does not reach the list.
        if (grid != null) {
            grid = null;
        } else {
            super.handleInput(key);
        }
    }

    // 1 opens the screen under the cursor
    public void keyAction(int n, int n2) {
        // Keys other than 1, or a cursor on an info row, go to the base handling.
        if (n != 1 || cursor >= listLength) {
            super.keyAction(n, n2);
        } else if (cursor == 0) {
            // The town screen is made anew each time, while the other screens are reused single
            // instances. Cursor order matches the menu built in the constructor: town, workshop,
            // inventory, lobby, activity.
            SceneManager.getInstance().open(new TownScreen());
        } else {
            SceneManager.getInstance().open(cursor == 1 ? Workshop.getInstance() : cursor == 2 ? Inventory.getInstance()
                    : cursor == 3 ? ActorCache.getInstance() : ActivityScreen.getInstance());
        }
    }

    // ends the session's world: its actors, lobby, entries, activity, search and screens
    public static void clears() {
        // Dropping the instance makes getInstance build a new view with a fresh menu, skill list
        // and values.
        instance = null;
        effects = new Vector();
        eventActive = false;
        target = null;
        status = 0;
        statusValue = 0;
        ActorRegistry.list.removeAllElements();
        // ActorCache.actors is replaced with a new Vector, while the other lists are emptied in
        // place.
        ActorCache.actors = new Vector();
        Inventory.entries.removeAllElements();
        EffectLog.history.removeAllElements();
        SlotSearch.pending = false;
        SlotSearch.result = -1;
        ActivityScreen.instance = null;
        SceneManager.instance = null;
    }
}
