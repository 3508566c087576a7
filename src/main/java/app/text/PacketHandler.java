/*
 * Dispatches incoming network messages by command code to the world, the GUI and the activity
 * screen, reading each payload from message.data field by field in the order the sender wrote it.
 * register makes one shared instance the network listener. Any exception while a message is read
 * or applied is printed and the rest of that message is skipped, so steps already done stay in
 * place. readActor decodes an actor record for command 51 and returns null when the stream fails,
 * which is then passed to World.addActor.
 */
package app.text;

import app.text.main.GameMidlet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class PacketHandler extends BaseHandler implements MessageListener {
    public static PacketHandler instance;

    static {
        Static.regClass(46);
        initStatics();
    }

    /**
     * Creates the instance only on the first call, but every call points the network listener back
     * at it.
     */
    public static void register() {
        if (instance == null) {
            instance = new PacketHandler();
        }
        Network.getInstance().listener = instance;
    }

    public final void onMessage(Message message) {
        try {
            switch (message.command) {
                case -69:
                    Gui.showQuestion(Lang.questionText, new ConfirmAction());
                    return;
                // Payload: a status byte, then an int value, read in that order.
                case -68: {
                    final byte status = message.data.readByte();
                    final int value = message.data.readInt();
                    World.getInstance();
                    World.applyStatus(status, value);
                    return;
                }
                case 51:
                    World.getInstance();
                    World.addActor(PacketHandler.readActor(message));
                    return;
                case 53: {
                    final int actorId = message.data.readInt();
                    World.getInstance();
                    World.removeActor(actorId);
                    return;
                }
                // Commands 54 and 55 pass the whole message on, so Network reads their payload.
                case 54:
                    Network.handleStatus(message);
                    return;
                case 55:
                    Network.handleInfo(message);
                    return;
                case 57: {
                    final int actorId = message.data.readInt();
                    final byte state = message.data.readByte();
                    World.getInstance();
                    World.setActorState(actorId, state);
                    return;
                }
                // The error text is present only when skill is -1, yet value and valueType follow
                // it either way, so both are read before the error is shown. When the local player
                // is the source, valueType 1 updates health and 2 updates stats[2]; the skill is
                // then played with kind 0.
                case 58: {
                    final int sourceId = message.data.readInt();
                    final int targetId = message.data.readInt();
                    final short skill = message.data.readShort();
                    String error = "";
                    if (skill == -1) {
                        error = message.data.readUTF();
                    }
                    final int value = message.data.readInt();
                    final byte valueType = message.data.readByte();
                    final World world = World.getInstance();
                    if (skill == -1) {
                        Gui.showMessage(error);
                        return;
                    }
                    if (sourceId == GameMidlet.player.id) {
                        if (valueType == 1) {
                            GameMidlet.player.setHealth(value);
                        } else if (valueType == 2) {
                            GameMidlet.player.stats[2] = value;
                        }
                    }
                    world.playSkill(0, sourceId, targetId, skill, 0);
                    return;
                }
                // Unlike command 58, a failed skill (-1) carries the error text in place of the
                // extra short, and a normal skill is played with kind 1 and that extra value.
                case 59: {
                    final int sourceId = message.data.readInt();
                    final int targetId = message.data.readInt();
                    final short skill = message.data.readShort();
                    String error = "";
                    short extra = 0;
                    if (skill == -1) {
                        error = message.data.readUTF();
                    } else {
                        extra = message.data.readShort();
                    }
                    final World world = World.getInstance();
                    if (skill == -1) {
                        Gui.showMessage(error);
                        return;
                    }
                    world.playSkill(1, sourceId, targetId, skill, extra);
                    return;
                }
                case 60: {
                    final byte count = message.data.readByte();
                    // count is a signed byte, so a value above 127 is negative, the array
                    // allocation throws and the outer catch prints it.
                    final int[] cells = new int[count];
                    if (SlotSearch.pending) {
                        // only look for the first slot from index 40 on that holds a 1 or a 2
                        SlotSearch.result = -1;
                        // Example: with count 45 and a 2 at index 41, result becomes 41; if the
                        // only 1 or 2 sits at index 12, result stays -1.
                        for (byte index = 0; index < count; index++) {
                            final byte cell = message.data.readByte();
                            if (index >= 40 && (cell == 2 || cell == 1)) {
                                SlotSearch.result = index;
                                SlotSearch.pending = false;
                                return;
                            }
                        }
                        SlotSearch.result = -1;
                        SlotSearch.pending = false;
                        return;
                    }
                    // When no search is pending, every cell byte is kept and the slot grid is laid
                    // out from them.
                    for (byte index = 0; index < count; index++) {
                        cells[index] = message.data.readByte();
                    }
                    final World world = World.getInstance();
                    final SlotGrid grid = SlotGrid.getInstance();
                    grid.cells = cells;
                    // Content height uses whole rows only. For example, 42 cells in 5 columns at
                    // cellSize 20 gives 8 rows, 160 pixels. The viewport loses 30 pixels when
                    // inputMode is 0.
                    Gui.scrollPane.setup(Gui.centerX - (grid.cellSize * grid.columns + 10) / 2 + 4,
                            Gui.centerY - grid.cellSize * grid.rows / 2, grid.cellSize, grid.cellSize,
                            grid.columns * grid.cellSize, grid.cells.length / grid.columns * grid.cellSize,
                            grid.cellSize * grid.columns,
                            grid.cellSize * grid.rows - (Gui.inputMode == 0 ? 30 : 0), cells.length);
                    // The grid opens only after the scroll pane is set up for the new cells; the
                    // current dialog then closes.
                    SlotGrid.getInstance().open(world);
                    Gui.closeDialog();
                    return;
                }
                // Command 78 is accepted and ignored.
                case 78:
                    return;
                // Replaces any existing effect for the actor with a new one. For the local player
                // the dialog closes and the effect becomes screen.ownEffect. Only an actor of kind
                // 2 gets attachTo; for any other kind a remote actor just becomes the owner with
                // remote set. An unknown actor id is ignored.
                case 82: {
                    final int actorId = message.data.readInt();
                    final ActivityScreen screen = ActivityScreen.getInstance();
                    final Actor actor = ActorRegistry.find(actorId);
                    if (actor != null) {
                        final Effect old = ActivityScreen.findEffect(actor.id);
                        if (old != null) {
                            World.effects.removeElement(old);
                        }
                        Effect effect = new Effect();
                        if (actor.id == GameMidlet.player.id) {
                            Gui.closeDialog();
                            screen.ownEffect = effect;
                        } else {
                            effect = new Effect();
                        }
                        World.effects.addElement(effect);
                        if (actor.kind != 2) {
                            if (actor.id != GameMidlet.player.id) {
                                effect.owner = actor;
                                effect.remote = true;
                            }
                            return;
                        }
                        effect.attachTo(actor);
                    }
                    return;
                }
                // An effect whose owner kind is neither 2 nor 13 is just removed. Otherwise a
                // negative item id shows the miss text 60 pixels above the owner, the actor and
                // item ids are logged, and the effect is marked done with the item id in state 0;
                // for the local player the stop command shows and the screen enters mode 1.
                case 84: {
                    final int actorId = message.data.readInt();
                    final short itemId = message.data.readShort();
                    final ActivityScreen screen = ActivityScreen.getInstance();
                    final Effect effect = ActivityScreen.findEffect(actorId);
                    if (effect != null) {
                        if (effect.owner.kind != 2 && effect.owner.kind != 13) {
                            World.effects.removeElement(effect);
                            return;
                        }
                        if (itemId < 0) {
                            Gui.addFloatingText(Lang.missText, effect.owner.posX, effect.owner.posY - 60, 1, -1);
                        }
                        EffectLog.record(actorId, itemId);
                        effect.itemId = itemId;
                        effect.done = true;
                        effect.setState(0);
                        if (effect.owner.id == GameMidlet.player.id) {
                            screen.middleCommand = screen.stopCommand;
                            Gui.closeDialog();
                            screen.setMode(1, 0);
                            return;
                        }
                    }
                    return;
                }
                // For the local player the start and back commands come back and the dialog closes
                // even without an effect, but mode 0 is set only when one exists. Any found effect
                // is removed, after showing its item icon when the item id is positive and known.
                case 85: {
                    final int actorId = message.data.readInt();
                    final ActivityScreen screen = ActivityScreen.getInstance();
                    final Effect effect = ActivityScreen.findEffect(actorId);
                    if (actorId == GameMidlet.player.id) {
                        screen.rightCommand = screen.startCommand;
                        screen.middleCommand = screen.backCommand;
                        Gui.closeDialog();
                        if (effect != null) {
                            screen.setMode(0, 0);
                        }
                    }
                    if (effect != null) {
                        if (effect.itemId > 0) {
                            final Item item = ItemDatabase.getItem((short) effect.itemId);
                            if (item != null) {
                                final IconRegion icon = ItemDatabase.icons[item.iconIndex];
                                // The icon rectangle is stored unscaled and multiplied by
                                // Screen.scale; e.g. an icon at 8,16 sized 12 by 12 is cut at
                                // 16,32 sized 24 by 24 when scale is 2.
                                Gui.addFloatingImage(1, effect.owner.posX, effect.owner.posY + effect.owner.height - 50,
                                        Image.createImage(ItemDatabase.getSheet(icon.sheet).image, icon.x * Screen.scale,
                                        icon.y * Screen.scale, icon.width * Screen.scale, icon.height * Screen.scale, 0), -1);
                            }
                        }
                        World.effects.removeElement(effect);
                    }
                    return;
                }
                // The error text follows only when success is false and is shown as a notice over
                // the activity screen. On success the player's own effect stops, the screen resets
                // and Camera.scroll gets a third of the screen width, e.g. 80 on a 240-wide
                // screen.
                case 86: {
                    final boolean success = message.data.readBoolean();
                    String error = "";
                    if (!success) {
                        error = message.data.readUTF();
                    }
                    final ActivityScreen screen = ActivityScreen.getInstance();
                    if (success) {
                        screen.ownEffect.stop();
                        screen.rightCommand = screen.startCommand;
                        screen.reset();
                        Camera.scroll(Gui.screenWidth / 3);
                        Gui.closeDialog();
                        screen.setMode(0, 0);
                        return;
                    }
                    Gui.showNotice(error, 0, screen);
                    return;
                }
                // Only actors of kind 2 or 13 get an effect. Its new last segment is placed right
                // of the actor at 70 plus 35 per scale step above 1 plus Util.random(25); with
                // scale 2 and a random 10 that is posX + 115. Mode 2 marks it caught; mode 3 also
                // marks it done in phase 2.
                case 87: {
                    final int actorId = message.data.readInt();
                    final byte mode = message.data.readByte();
                    ActivityScreen.getInstance();
                    final Actor actor = ActorRegistry.find(actorId);
                    if (actor != null && (actor.kind == 2 || actor.kind == 13)) {
                        final Effect effect = new Effect();
                        World.effects.addElement(effect);
                        effect.attachTo(actor);
                        effect.addSegment();
                        effect.segments[effect.segmentCount - 1].x = actor.posX + 70 + (Screen.scale - 1) * 35 + Util.random(25);
                        effect.segments[effect.segmentCount - 1].y = actor.posY;
                        effect.speed = 1;
                        effect.targetIndex = -1;
                        effect.setState(1);
                        if (mode == 2) {
                            effect.caught = true;
                            return;
                        }
                        if (mode == 3) {
                            effect.caught = true;
                            effect.done = true;
                            effect.phase = 2;
                            return;
                        }
                    }
                    return;
                }
                case 88: {
                    final int actorId = message.data.readInt();
                    final byte first = message.data.readByte();
                    final byte second = message.data.readByte();
                    final int amount = message.data.readInt();
                    final short itemId = message.data.readShort();
                    ActivityScreen.getInstance();
                    Actor actor = ActorRegistry.find(actorId);
                    // An actor missing from the registry is looked up in ActorCache; the loop runs
                    // to the end, so the last match wins.
                    if (actor == null && ActorCache.actors != null) {
                        for (int i = 0; i < ActorCache.actors.size(); i++) {
                            final Actor cached = (Actor) ActorCache.actors.elementAt(i);
                            if (cached.id == actorId) {
                                actor = cached;
                            }
                        }
                    }
                    if (actor != null) {
                        final Vector vector = new Vector();
                        vector.addElement(new ResultEntry(actor, first, second, amount, itemId));
                        // The dialog gets one title and a one-slot Vector array whose slot is
                        // null.
                        ResultDialog.getInstance().setData(new String[] { Lang.resultTitle }, new Vector[1], vector);
                        ResultDialog.getInstance().display();
                    }
                    // The dialog closes even when no actor is found.
                    Gui.closeDialog();
                    return;
                }
                case 91: {
                    final int actorId = message.data.readInt();
                    final short first = message.data.readShort();
                    final short second = message.data.readShort();
                    final byte count = message.data.readByte();
                    // Each of the count parts is a short length followed by that many bytes,
                    // handed with the ids to loadEffect.
                    final byte[][] parts = new byte[count][];
                    for (byte index = 0; index < count; index++) {
                        parts[index] = new byte[message.data.readShort()];
                        message.data.read(parts[index]);
                    }
                    ActivityScreen.getInstance().loadEffect(actorId, first, second, parts);
                    return;
                }
                case 92:
                    // The assignment both stores and tests the flag; the event value is read only
                    // when it is true.
                    if (World.eventActive = message.data.readBoolean()) {
                        GameMidlet.player.eventValue = message.data.readShort();
                        break;
                    }
                    return;
                case 93:
                    // Java evaluates arguments left to right, so the first int read is the first
                    // argument.
                    World.getInstance().updateValues(message.data.readInt(), message.data.readInt());
                    return;
                default:
                    return;
            }
            return;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    /**
     * Reads, in order: id, name, a byte count of body part shorts, x and y (each also kept as the
     * start position), direction, a byte for hpPercent, level and rank. Only IOException is
     * caught; it yields null.
     */
    public static Actor readActor(final Message message) {
        try {
            final Actor actor = new Actor();
            actor.id = message.data.readInt();
            actor.setName(message.data.readUTF());
            final byte partCount = message.data.readByte();
            for (byte index = 0; index < partCount; index++) {
                actor.addPart(new BodyPart(message.data.readShort()));
            }
            final short x = message.data.readShort();
            actor.startX = x;
            actor.posX = x;
            final short y = message.data.readShort();
            actor.startY = y;
            actor.posY = y;
            actor.direction = message.data.readByte();
            // hpPercent is 100 minus the byte read, so 30 gives 70.
            actor.hpPercent = (byte) (100 - message.data.readByte());
            actor.level = message.data.readShort();
            actor.rank = message.data.readShort();
            return actor;
        }
        catch (IOException ex) {
            return null;
        }
    }

    /**
     * Text messages are ignored.
     */
    public final void onText(final String s) {
    }

    public static void initStatics() {}

    /**
     * After clears, the next register call creates a new instance.
     */
    public static void clears() {
        instance = null;
    }
}
