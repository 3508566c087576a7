/*
 * Decodes server packets by command number and applies them to the game world, the activity
 * screen, the slot grid and the UI. register creates one shared instance when none exists and
 * installs it as the connection's handler. handlePacket reads each command's fields from
 * message.reader in a fixed order. Any exception, including a short read, is printed, and the rest
 * of that packet is dropped. readUnit turns one unit record into an Actor for command 51.
 */
package app.game;

import game.main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class ServerMessageHandler extends HandlerBase implements MessageHandler {

    /**
     * clears() nulls this, so the next register() builds a new instance.
     */
    public static ServerMessageHandler instance;

    static {
        Static.regClass(46);
        initStatics();
    }

    public static void register() {
        if (instance == null) {
            instance = new ServerMessageHandler();
        }
        // The handler is reassigned on every call, even when the instance already existed.
        Connection.getInstance().handler = instance;
    }

    public final void onText(final String text) {
    }

    public final void handlePacket(final Message message) {
        try {
            switch (message.command) {
                // Command 84 carries an actor id and a short value. Unknown entries are ignored,
                // and entries whose actor type is neither 2 nor 13 are removed rather than
                // updated. A negative value floats the fail text 60 units above the actor before
                // stats, value, the active flag and state 0 are applied.
                case 84: {
                    final int actorId = message.reader.readInt();
                    final short value = message.reader.readShort();
                    final ActivityScreen screen = ActivityScreen.getInstance();
                    final ActivityEntry entry = ActivityScreen.findEntry(actorId);
                    if (entry == null) {
                        break;
                    }
                    if (entry.actor.actorType != 2 && entry.actor.actorType != 13) {
                        GameWorld.entries.removeElement(entry);
                        break;
                    }
                    if (value < 0) {
                        Ui.addFloatingText(Texts.failText, entry.actor.posX, entry.actor.posY - 60, 1, -1);
                    }
                    Stats.update(actorId, value);
                    entry.value = value;
                    entry.active = true;
                    entry.setState(0);
                    // For the local player, the stop command becomes the select command and
                    // command 1 is fired.
                    if (entry.actor.id == GameMidlet.player.id) {
                        screen.selectCommand = screen.stopCommand;
                        Ui.closePopup();
                        screen.onCommand(1, 0);
                        break;
                    }
                    break;
                }
                // Command 82 replaces any existing entry for the actor with a new one appended to
                // GameWorld.entries. For the local player, the popup closes and the new entry
                // becomes the screen's own entry. Unknown actor ids are ignored.
                case 82: {
                    final int actorId = message.reader.readInt();
                    final ActivityScreen screen = ActivityScreen.getInstance();
                    final Actor actor;
                    if ((actor = Actors.findById(actorId)) == null) {
                        break;
                    }
                    final ActivityEntry oldEntry;
                    if ((oldEntry = ActivityScreen.findEntry(actor.id)) != null) {
                        GameWorld.entries.removeElement(oldEntry);
                    }
                    ActivityEntry newEntry = new ActivityEntry();
                    if (actor.id == GameMidlet.player.id) {
                        Ui.closePopup();
                        screen.ownEntry = newEntry;
                    }
                    else {
                        newEntry = new ActivityEntry();
                    }
                    GameWorld.entries.addElement(newEntry);
                    // A type-2 actor is attached. Any other remote actor is stored directly and
                    // marked remote. A local player of another type keeps an entry with no actor
                    // set.
                    if (actor.actorType != 2) {
                        if (actor.id != GameMidlet.player.id) {
                            newEntry.actor = actor;
                            newEntry.remote = true;
                            break;
                        }
                        break;
                    }
                    else {
                        newEntry.attach(actor);
                        break;
                    }
                }
                // Command 85 ends an actor's activity. For the local player, the cast and exit
                // commands are restored and the popup closes, and command 0 fires only if an entry
                // exists. If the entry's value is positive and names a catalog item, that item's
                // icon floats near the actor. The entry is then removed.
                case 85: {
                    final int actorId = message.reader.readInt();
                    final ActivityScreen screen = ActivityScreen.getInstance();
                    final ActivityEntry entry = ActivityScreen.findEntry(actorId);
                    if (actorId == GameMidlet.player.id) {
                        screen.okCommand = screen.castCommand;
                        screen.selectCommand = screen.exitCommand;
                        Ui.closePopup();
                        if (entry != null) {
                            screen.onCommand(0, 0);
                        }
                    }
                    if (entry != null) {
                        if (entry.value > 0) {
                            final StackItem item;
                            if ((item = ItemCatalog.getItem((short) entry.value)) != null) {
                                final IconInfo icon = ItemCatalog.icons[item.iconIndex];
                                // The icon rectangle is scaled from sheet units: a 16x16 icon at
                                // (32,0) at scale 2 is cut as 32x32 at (64,0). It floats 50 units
                                // above the actor's bottom edge.
                                Ui.addFloatingImage(1, entry.actor.posX, entry.actor.posY + entry.actor.height - 50, Image.createImage(ItemCatalog.getSheet(icon.sheet).image, icon.x * BaseScreen.scale, icon.y * BaseScreen.scale, icon.width * BaseScreen.scale, icon.height * BaseScreen.scale, 0), -1);
                            }
                        }
                        GameWorld.entries.removeElement(entry);
                        break;
                    }
                    break;
                }
                // Command 87 carries an actor id and a mode byte, and starts a new entry only for
                // actor types 2 or 13. One node is placed to the right of the actor at its height.
                // Mode 2 marks the entry, mode 3 also activates it and sets its mode to 2, and any
                // other mode leaves it unmarked.
                case 87: {
                    final int actorId = message.reader.readInt();
                    final byte mode = message.reader.readByte();
                    ActivityScreen.getInstance();
                    final Actor actor;
                    if ((actor = Actors.findById(actorId)) == null) {
                        break;
                    }
                    if (actor.actorType != 2 && actor.actorType != 13) {
                        break;
                    }
                    final ActivityEntry entry = new ActivityEntry();
                    GameWorld.entries.addElement(entry);
                    entry.attach(actor);
                    entry.addNode();
                    // The node's x is actor x plus 70, plus 35 per scale step above 1, plus
                    // Util.random(25). For example, x 100 at scale 2 with a random 10 gives 215.
                    entry.nodes[entry.nodeCount - 1].x = actor.posX + 70 + (BaseScreen.scale - 1) * 35 + Util.random(25);
                    entry.nodes[entry.nodeCount - 1].y = actor.posY;
                    entry.phase = 1;
                    entry.timer = -1;
                    entry.setState(1);
                    if (mode == 2) {
                        entry.marked = true;
                        break;
                    }
                    if (mode == 3) {
                        entry.marked = true;
                        entry.active = true;
                        entry.mode = 2;
                        break;
                    }
                    break;
                }
                // Command 60 carries a count byte followed by that many slot state bytes.
                case 60: {
                    final int count = message.reader.readByte();
                    final int[] values = new int[count];
                    if (SlotScan.pending) {
                        // a pending scan only looks for the first slot from index 40 on whose state is 1 or 2
                        SlotScan.foundIndex = -1;
                        // The loop returns at the first match and leaves the remaining bytes
                        // unread. In either outcome pending is cleared, so only one packet answers
                        // a scan.
                        for (int i = 0; i < count; ++i) {
                            final byte state = message.reader.readByte();
                            if (i >= 40 && (state == 2 || state == 1)) {
                                SlotScan.foundIndex = i;
                                SlotScan.pending = false;
                                return;
                            }
                        }
                        SlotScan.foundIndex = -1;
                        SlotScan.pending = false;
                        return;
                    }
                    for (int i = 0; i < count; ++i) {
                        values[i] = message.reader.readByte();
                    }
                    final GameWorld world = GameWorld.getInstance();
                    final SlotGrid grid = SlotGrid.getInstance();
                    // Outside a scan, the bytes become the grid values, and the scroller is sized
                    // for that grid, centered on screen. Content height uses values.length /
                    // columns rows, so 27 values in 5 columns give 5 rows. The viewport is 30
                    // pixels shorter when inputMode is 0.
                    grid.values = values;
                    Ui.scroller.setup(Ui.centerX - (grid.cellSize * grid.columns + 10) / 2 + 4, Ui.centerY - grid.cellSize * grid.rows / 2, grid.cellSize, grid.cellSize,
                            grid.columns * grid.cellSize, grid.values.length / grid.columns * grid.cellSize, grid.cellSize * grid.columns,
                            grid.cellSize * grid.rows - (Ui.inputMode == 0 ? 30 : 0), values.length);
                    SlotGrid.getInstance().attach(world);
                    Ui.closePopup();
                    return;
                }
                // Command 86 carries a success flag, followed by an error string only on failure.
                // On failure the error is shown over the activity screen. On success the own entry
                // resets, the cast command returns, the camera offset becomes a third of the
                // screen width, and command 0 fires.
                case 86: {
                    final boolean success = message.reader.readBoolean();
                    String error = "";
                    if (!success) {
                        error = message.reader.readUTF();
                    }
                    final ActivityScreen screen = ActivityScreen.getInstance();
                    if (success) {
                        screen.ownEntry.reset();
                        screen.okCommand = screen.castCommand;
                        screen.refresh();
                        Camera.setOffset(Ui.screenWidth / 3);
                        Ui.closePopup();
                        screen.onCommand(0, 0);
                        break;
                    }
                    Ui.showMessage(error, 0, screen);
                    break;
                }
                // Command 88 carries an actor id, two bytes, an int amount and a short. When the
                // world does not know the id, Lobby.members is searched, and the loop keeps the
                // last match. A found actor gets a one-row result screen, and the popup closes
                // either way.
                case 88: {
                    final int actorId = message.reader.readInt();
                    final byte first = message.reader.readByte();
                    final byte second = message.reader.readByte();
                    final int amount = message.reader.readInt();
                    final short extra = message.reader.readShort();
                    ActivityScreen.getInstance();
                    Actor actor = Actors.findById(actorId);
                    if (actor == null && Lobby.members != null) {
                        for (int j = 0; j < Lobby.members.size(); ++j) {
                            final Actor member = (Actor) Lobby.members.elementAt(j);
                            if (member.id == actorId) {
                                actor = member;
                            }
                        }
                    }
                    if (actor != null) {
                        final Vector<ResultEntry> vector = new Vector<ResultEntry>();
                        vector.addElement(new ResultEntry(actor, first, second, amount, extra));
                        ResultScreen.getInstance().setContent(new String[]{Texts.resultTitle}, new Vector[] { null }, vector);
                        ResultScreen.getInstance().show();
                    }
                    Ui.closePopup();
                    break;
                }
                // Command 78 is accepted and ignored.
                case 78: {
                    break;
                }
                // Command 53 removes the actor with the given id from the world.
                case 53: {
                    final int actorId = message.reader.readInt();
                    GameWorld.getInstance();
                    GameWorld.removeActor(actorId);
                    break;
                }
                // Command -69 carries no fields and shows the notice with a NoticeTask callback.
                case -69: {
                    Ui.showNotice(Texts.noticeText, new NoticeTask());
                    break;
                }
                // Command -68 passes a mode byte and an int value to GameWorld.setMode.
                case -68: {
                    final byte mode = message.reader.readByte();
                    final int value = message.reader.readInt();
                    GameWorld.getInstance();
                    GameWorld.setMode(mode, value);
                    break;
                }
                // Command 51 adds one unit record to the world. readUnit returns null on an
                // IOException, and that null is passed on to addActor.
                case 51: {
                    GameWorld.getInstance();
                    GameWorld.addActor(readUnit(message));
                    break;
                }
                // Commands 54 and 55 hand the whole message to Connection, which reads their
                // fields itself.
                case 54: {
                    Connection.handleStatus(message);
                    break;
                }
                case 55: {
                    Connection.handleUpdate(message);
                    break;
                }
                // Command 57 sets the state byte of the actor with the given id.
                case 57: {
                    final int actorId = message.reader.readInt();
                    final byte state = message.reader.readByte();
                    GameWorld.getInstance();
                    GameWorld.setActorState(actorId, state);
                    break;
                }
                // Command 58 uses an amount of -1 to signal failure, with an error string after
                // it. The value and kind fields are still read before the alert. On success for
                // the local player, kind 1 sets the coins and kind 2 sets wallet[2]. A type-0
                // transaction is recorded for every actor.
                case 58: {
                    final int actorId = message.reader.readInt();
                    final int otherId = message.reader.readInt();
                    final short amount = message.reader.readShort();
                    String error = "";
                    if (amount == -1) {
                        error = message.reader.readUTF();
                    }
                    final int value = message.reader.readInt();
                    final byte kind = message.reader.readByte();
                    final GameWorld world = GameWorld.getInstance();
                    if (amount == -1) {
                        Ui.showAlert(error);
                        break;
                    }
                    if (actorId == GameMidlet.player.id) {
                        if (kind == 1) {
                            GameMidlet.player.setCoins(value);
                        } else if (kind == 2) {
                            GameMidlet.player.wallet[2] = value;
                        }
                    }
                    world.addTransaction(0, actorId, otherId, amount, 0);
                    break;
                }
                // Command 59 works like 58, but failure carries only the error string and success
                // carries an extra short. It is recorded as a type-1 transaction.
                case 59: {
                    final int actorId = message.reader.readInt();
                    final int otherId = message.reader.readInt();
                    final short amount = message.reader.readShort();
                    String error = "";
                    short extra = 0;
                    if (amount == -1) {
                        error = message.reader.readUTF();
                    } else {
                        extra = message.reader.readShort();
                    }
                    final GameWorld world = GameWorld.getInstance();
                    if (amount == -1) {
                        Ui.showAlert(error);
                        break;
                    }
                    world.addTransaction(1, actorId, otherId, amount, extra);
                    break;
                }
                // Command 91 carries an id, two shorts and a count, then that many blobs, each led
                // by its short length.
                case 91: {
                    final int id = message.reader.readInt();
                    final short first = message.reader.readShort();
                    final short second = message.reader.readShort();
                    final byte count = message.reader.readByte();
                    final byte[][] data = new byte[count][];
                    for (int i = 0; i < count; ++i) {
                        data[i] = new byte[message.reader.readShort()];
                        message.reader.read(data[i]);
                    }
                    ActivityScreen.getInstance().applyData(id, first, second, data);
                    break;
                }
                case 92: {
                    // The flag is stored in GameWorld.bonusActive, and the bonus short follows
                    // only when the flag is true.
                    if (GameWorld.bonusActive = message.reader.readBoolean()) {
                        GameMidlet.player.bonusValue = message.reader.readShort();
                    }
                    break;
                }
                case 93: {
                    // Java evaluates arguments left to right, so the first int on the wire becomes
                    // the first argument.
                    GameWorld.getInstance().applyUpdate(message.reader.readInt(), message.reader.readInt());
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The unit record holds the id, the name, a part count with that many part shorts, x, y, team,
     * an inverted health byte, level and score. A short read returns null.
     */
    public static Actor readUnit(final Message message) {
        try {
            final Actor actor = new Actor();
            actor.id = message.reader.readInt();
            actor.setName(message.reader.readUTF());
            final byte partCount = message.reader.readByte();
            for (int i = 0; i < partCount; ++i) {
                actor.addPart(new Part(message.reader.readShort()));
            }
            final short posX = message.reader.readShort();
            // Target and current position are both set to the read value, so the actor starts at
            // rest.
            actor.targetX = posX;
            actor.posX = posX;
            final short posY = message.reader.readShort();
            actor.targetY = posY;
            actor.posY = posY;
            actor.team = message.reader.readByte();
            // The wire byte is subtracted from 100: a byte of 30 gives health 70.
            actor.health = (byte) (100 - message.reader.readByte());
            actor.level = message.reader.readShort();
            actor.score = message.reader.readShort();
            return actor;
        }
        catch (IOException ex) {
            return null;
        }
    }

    public static void initStatics() {
    }

    public static void clears() {
        ServerMessageHandler.instance = null;
    }
}
