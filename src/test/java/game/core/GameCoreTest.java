/*
 * Drives the game MIDlet end to end in a headless emulator whose server is the Harness loopback
 * socket. Tests feed keys and pointer events into the canvas, push server messages with
 * Harness.send, and check the client's statics or the requests read back with Harness.expect. boot
 * starts the MIDlet and logs in once per class, and home returns to the world screen before each
 * test, so all tests share one connection, one canvas and any static state earlier tests left.
 * Message-driven checks poll with waitFor under Ui.class, the lock boot gives Harness.
 * restartBeginsClean boots a fresh MIDlet, replacing midlet and canvas.
 */
package game.core;

import static lib.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.core.main.GameMidlet;

import java.io.DataInputStream;
import java.net.ServerSocket;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import lib.Harness;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameCoreTest {

    static Harness server;
    static MIDlet midlet;
    static MainCanvas canvas;
    GameWorld world = GameWorld.getInstance();

    @BeforeClass
    public static void boot() throws Exception {
        server = new Harness();
        // Set before boot, because Harness.canvas and login already poll with waitFor, and the
        // polls must hold the monitor the client's message handling holds so a half-applied
        // message is never observed.
        Harness.lock = Ui.class;
        // Starts the emulator with in-memory record stores and blocks until the client connects,
        // after which the harness owns that connection's streams.
        midlet = server.boot("game.core.main.GameMidlet");
        // Waits until the display shows something; the cast fails the whole class if that first
        // displayable is not a MainCanvas.
        canvas = (MainCanvas) Harness.canvas(midlet);
        // Every test assumes this login is finished: the harness has answered it and the world
        // screen is up with no dialog.
        login("alice");
    }

    static void login(String user) throws Exception {
        // Login counts as done only when both hold; a test starting earlier would send its keys to
        // the wrong screen.
        server.login(user, () -> Ui.currentScreen == GameWorld.getInstance() && Ui.activeDialog == null);
    }

    @Before
    public void home() {
        // Held so this reset cannot interleave with a message the client is handling on its own
        // thread.
        synchronized (Ui.class) {
            Ui.closeDialog();
            // The tests rely on this snapshot of the world at position 0 putting the world screen
            // back in front, whatever screen the previous test ended on.
            ScreenState.getInstance().restore(new Snapshot(world, 0));
            // worldStateFollowsThePackets calls the same method to rebuild world.rows before
            // reading them.
            world.refresh();
        }
    }

    /**
     * Each code goes straight to keyPressed on the test thread; the tests read its effects as soon
     * as key returns and wait only for effects that follow a server message.
     */
    static void key(int... keys) {
        for (int key : keys) {
            canvas.keyPressed(key);
        }
    }

    /**
     * Opens the entry of the main screen's menu.
     */
    void open(int entry) {
        // The cursor is set directly instead of stepping to the entry, then -5 activates the
        // selected entry.
        world.cursor = entry;
        key(-5);
    }

    // the dialog's text, its lines joined
    static String shown() throws ReflectiveOperationException {
        // Reflection reaches the private lines field; joining with spaces lets a wrapped message
        // compare as one string, such as Texts.notEnough + "Wood".
        return String.join(" ", (String[]) Harness.field(Ui.messageDialog, "lines"));
    }

    @Test
    public void startLogsInAndSaysAnUnreachableServer() throws Exception {
        // After boot the connection's listener is the packet handler singleton; restartBeginsClean
        // checks the same after a reboot.
        assertSame(PacketHandler.instance, Connection.getInstance().listener);
        // 7 is the player id carried by the harness's login reply.
        assertEquals(7, GameMidlet.player.id);
        // Binding port 0 and closing at once yields a freed local port, so the connect attempt
        // below is expected to fail.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        GameMidlet.server = "localhost:" + closed.getLocalPort();
        new ConnectTask("bob", "pw").execute();
        // The failure shows as the online screen's right key being set; only then are its first
        // row and the dialog state checked.
        waitFor(() -> OnlineScreen.getInstance().rightKey != null);
        assertSame(OnlineScreen.getInstance(), Ui.currentScreen);
        assertEquals(Texts.unreachableText, OnlineScreen.getInstance().rows[0]);
        assertNull(Ui.activeDialog);
        // Points the client back at the harness before -7 retries; accept takes the new socket and
        // login completes under the name just used.
        GameMidlet.server = System.getProperty("server");
        key(-7);
        // accept replaces the harness's streams, so every later expect and send goes over the new
        // connection.
        server.accept();
        login("bob");
    }

    @Test
    public void pauseKeyTogglesOtherKeysAndPointerReachTheScreen() throws Exception {
        // Tops the store up to three records holding "35"; openRecordStore with true creates it on
        // the first run, and the loop adds nothing once three exist.
        RecordStore store = RecordStore.openRecordStore(Util.STORE_PREFIX + StringTables.zoneList[16], true);
        while (store.getNumRecords() < 3) {
            store.addRecord("35".getBytes(), 0, 2);
        }
        store.closeRecordStore();
        // initStatics reads those records back; from here on key 35 toggles the pause, as the next
        // asserts show.
        GameCanvas.initStatics();
        world.cursor = 0;
        // From 0, key -2 moves the cursor to 1, a value the pause checks can watch.
        key(-2);
        assertEquals(1, world.cursor);
        key(35);
        assertTrue(GameCanvas.paused);
        // The pause key leaves the cursor at 1, and the pause shows as a floating entry whose
        // first element is the paused text.
        assertEquals(1, world.cursor);
        assertEquals(Texts.pausedText, ((Object[]) Ui.floating.lastElement())[0]);
        // Holding the pause key opens a dialog whose right key carries the name label; -6
        // dismisses it.
        canvas.keyRepeated(35);
        assertEquals(Texts.nameLabel, Ui.activeDialog.rightKey.label);
        key(-6);
        assertNull(Ui.activeDialog);
        // With pauseKey cleared, holding 35 no longer opens that dialog, while holding -10 opens a
        // HoldKeyTask dialog.
        GameCanvas.pauseKey = 0;
        canvas.keyRepeated(35);
        assertNull(Ui.activeDialog);
        canvas.keyRepeated(-10);
        assertTrue(Ui.activeDialog instanceof HoldKeyTask);
        Ui.closeDialog();
        // The test expects the row under the pointer to be (y - 3) / lineHeight - 1: pressing 3
        // lines down selects 2, dragging to 2 lines down moves it to 1.
        canvas.pointerPressed(5, 3 + 3 * BaseScreen.lineHeight);
        assertEquals(2, world.cursor);
        canvas.pointerDragged(5, 3 + 2 * BaseScreen.lineHeight);
        assertEquals(1, world.cursor);
        // Releasing at the center of the first soft-key area activates the selected entry 1, which
        // opens Crafting, as open(1) does.
        canvas.pointerReleased(Ui.centerX, Ui.softKeyAreas[0].top + 1);
        waitFor(() -> Ui.currentScreen == Crafting.getInstance());
    }

    @Test
    public void dialogTakesTextRunsItsKeysAndFilters() throws Exception {
        boolean[] ran = {false};
        // The runnable is kept to run when the dialog is confirmed; ran is an array so the lambda
        // can set it.
        Ui.messageDialog.showWithCallback("Name?", () -> ran[0] = true, 0);
        // Typing a and b, then -8, removes the last character and leaves "a".
        key('a', 'b', -8);
        assertEquals("a", Ui.messageDialog.box.text);
        // -7 confirms the dialog and runs the callback.
        key(-7);
        assertTrue(ran[0]);
        // With these arguments the box filters its input: 'q' is dropped and '7' kept.
        Ui.messageDialog.show("Digits", 1, 1);
        key('q', '7');
        assertEquals("7", Ui.messageDialog.box.text);
        // With the digit dialog open and the cursor at 3, -7 ends on the Allies screen, the one
        // open(3) reaches from the world.
        world.cursor = 3;
        key(-7);
        assertSame(Allies.getInstance(), Ui.currentScreen);
        key(-6);
        assertNull(Ui.activeDialog);
        Ui.messageDialog.showWithCallback("see http://x", () -> ran[0] = false, 0);
        assertNull(Ui.activeDialog);
    }

    @Test
    public void nameChainSavesTheNameAndTheNumber() throws Exception {
        // execute opens the HoldKeyTask dialog; its first -7 moves on to an empty name box with
        // its private active flag set.
        new HoldKeyTask().execute();
        key(-7);
        assertEquals("", Ui.messageDialog.box.text);
        assertEquals(true, Harness.field(Ui.messageDialog.box, "active"));
        // A blank name is refused: after -7 the box still holds the two spaces.
        Ui.messageDialog.box.setText("  ");
        key(-7);
        assertEquals("  ", Ui.messageDialog.box.text);
        // A real name is stored under Settings.nameKey, and the box is refilled with
        // Settings.number for the next step.
        Ui.messageDialog.box.setText("bob");
        key(-7);
        assertEquals("bob", Util.loadString(Settings.nameKey));
        assertEquals(Integer.toString(Settings.number), Ui.messageDialog.box.text);
        // Input "x" ends with "5" stored under "number"; the name stays in Settings.name and the
        // dialog stays open.
        Ui.messageDialog.box.setText("x");
        key(-7);
        assertEquals("5", Util.loadString("number"));
        assertEquals("bob", Settings.name);
        assertSame(Ui.messageDialog, Ui.activeDialog);
    }

    @Test
    public void autoActionsToggleAndReachTheServer() throws Exception {
        // From the same dialog, -5 starts the automatic actions instead of the name chain,
        // clearing BackgroundPoller.stopped.
        new HoldKeyTask().execute();
        key(-5);
        assertFalse(BackgroundPoller.stopped);
        // The first TRIGGER request must lead with one of the listed codes; a second -5 sets
        // stopped again.
        int code = server.expect(UnitController.TRIGGER).readByte();
        assertTrue("5 7 8 15 14 3 1 2 13 ".indexOf(code + " ") >= 0);
        key(-5);
        assertTrue(BackgroundPoller.stopped);
    }

    @Test
    public void mapMoveIsConfirmedToTheServer() throws Exception {
        // The pixel position divided by 24 gives the map coordinate, e.g. posX 240 gives 10.
        int x = GameMidlet.player.posX / 24;
        int y = GameMidlet.player.posY / 24;
        open(0);
        // A move confirmed without choosing sends -1 as the short after the int, and the player
        // stays at x * 24, so posX must be a multiple of 24.
        key(-5, -7);
        DataInputStream move = server.expect(MoveConfirmTask.MOVE);
        move.readInt();
        assertEquals(-1, move.readShort());
        assertEquals(x * 24, GameMidlet.player.posX);
        open(0);
        MapScreen map = (MapScreen) Ui.currentScreen;
        // -4 shifts one column and -2 one row, then -5 picks the spot: the player goes to (x + 1)
        // * 24, the camera to (y + 1) * 24, and only the right key, labelled for the move, is
        // left.
        key(-4, -2, -5);
        assertEquals((x + 1) * 24, GameMidlet.player.posX);
        assertEquals((y + 1) * 24, Camera.getInstance().y);
        assertEquals(Texts.moveLabel, map.rightKey.label);
        assertNull(map.leftKey);
        // Confirming sends MOVE with 0 and the new column and row, sets the location to "Map 0"
        // and returns to the world.
        key(-7);
        move = server.expect(MoveConfirmTask.MOVE);
        assertEquals(0, move.readInt());
        assertEquals(x + 1, move.readShort());
        assertEquals(y + 1, move.readShort());
        assertEquals("Map 0", world.location);
        assertSame(world, Ui.currentScreen);
    }

    @Test
    public void craftingNamesWhatIsShortElseCrafts() throws Exception {
        // Waiting for resource 50 to exist makes sure this inventory message is applied before
        // crafting is tried.
        server.send(55, (byte) 3, (short) 3, (short) 2, (short) 1, (short) 0, (short) 50, (short) 0);
        waitFor(() -> Inventory.findResource(50) != null);
        open(1);
        // The first try names "Wood" as short; once resource 1 reaches 1, the next try names the
        // upgrade label with 1 instead.
        key(-5);
        assertEquals(Texts.notEnough + "Wood", shown());
        server.send(55, (byte) 1, (short) 1, (short) 1);
        waitFor(() -> Inventory.findResource(1).amount == 1);
        // The dialog is closed before each retry so -5 reaches the crafting screen and not the
        // dialog.
        Ui.closeDialog();
        key(-5);
        assertEquals(Texts.notEnough + Texts.upgradeLabel + " 1", shown());
        server.send(55, (byte) 1, (short) 50, (short) 1);
        waitFor(() -> Inventory.findResource(50).amount == 1);
        Ui.closeDialog();
        key(-5);
        // With resource 50 at 1 the craft goes through: a CRAFT request carrying 1 and no dialog.
        assertEquals(1, server.expect(Crafting.CRAFT).readInt());
        assertNull(Ui.activeDialog);
    }

    @Test
    public void itemsUnitsTargetsAndTextReachTheServer() throws Exception {
        // Puts a single item, 100, in the inventory; the list length wait makes sure it is listed
        // before -5 opens it.
        server.send(55, (byte) 1, (short) 100, (short) 2);
        open(2);
        waitFor(() -> Inventory.getInstance().listLength == 1);
        key(-5);
        // Opening sends OPEN_ITEM with the id; -7, typing "hi" and -7 then send INPUT with the id,
        // 0 and the text.
        assertEquals(100, server.expect(GameWorld.OPEN_ITEM).readInt());
        key(-7, 'h', 'i', -7);
        DataInputStream input = server.expect(ActionSender.INPUT);
        assertEquals(100, input.readInt());
        assertEquals(0, input.readByte());
        assertEquals("hi", input.readUTF());
        assertNull(Ui.activeDialog);
        // home is called by hand to reset between the three parts of this test.
        home();
        open(3);
        key(-5);
        // Entry 3 selects unit 8, the lobby member in the login reply: SELECT carries 8 and false,
        // and the unit becomes GameWorld.selectedUnit.
        DataInputStream select = server.expect(UnitController.SELECT);
        assertEquals(8, select.readInt());
        assertFalse(select.readBoolean());
        assertEquals("Bob", GameWorld.selectedUnit.name);
        assertSame(Allies.getInstance(), Ui.currentScreen);
        home();
        open(4);
        key(-7);
        // TARGET carries 1 and then the selected unit's id; with no unit selected, the second int
        // is -1.
        DataInputStream target = server.expect(ActionSender.TARGET);
        assertEquals(1, target.readInt());
        assertEquals(8, target.readInt());
        GameWorld.selectedUnit = null;
        key(-7);
        target = server.expect(ActionSender.TARGET);
        target.readInt();
        assertEquals(-1, target.readInt());
    }

    @Test
    public void unitsAndRoutesFollowThePackets() throws Exception {
        // Harness.send writes each field by its Java type, so the casts set their widths; each
        // waitFor below waits for the last message of its batch.
        server.send(51, 9, "Eve", (byte) 1, (short) 100, (short) 48, (short) 30, (byte) 2, (byte) 10, (short) 3, (short) 4);
        server.send(57, 9, (byte) 2);
        server.send(82, 9);
        server.send(84, 9, (short) -1);
        // Waiting for route 9 to be stopped covers all four messages before the unit's health, x,
        // equipment and the route's bonus are checked.
        waitFor(() -> PathManager.findRoute(9) != null && PathManager.findRoute(9).stopped);
        Hero eve = Units.findById(9);
        assertEquals(90, eve.health);
        assertEquals(48, eve.x);
        assertEquals(1, eve.equipment.size());
        assertSame(eve, PathManager.findRoute(9).hero);
        assertEquals(-1, PathManager.findRoute(9).bonusId);
        // Losing the bonus shows as a floating entry with the bonusLost text.
        assertEquals(Texts.bonusLost, ((Object[]) Ui.floating.lastElement())[0]);
        server.send(85, 9);
        server.send(87, 9, (byte) 3);
        // After the next two messages the route is fading, in phase 2.
        waitFor(() -> PathManager.findRoute(9) != null && PathManager.findRoute(9).fading);
        assertEquals(2, PathManager.findRoute(9).phase);
        // The first step's x must lie in a 25-pixel band starting 70 + (scale - 1) * 35 right of
        // the unit's x 48: 118 to 142 at scale 1, 153 to 177 at scale 2.
        int spread = PathManager.findRoute(9).steps[0].x - 48 - 70 - (BaseScreen.scale - 1) * 35;
        assertTrue(spread >= 0 && spread < 25);
        server.send(84, 9, (short) 3);
        server.send(85, 9);
        // This time the route is removed, and an image becomes the latest floating entry.
        waitFor(() -> PathManager.findRoute(9) == null);
        assertTrue(((Object[]) Ui.floating.lastElement())[0] instanceof Image);
        server.send(82, 9);
        server.send(57, 9, (byte) 5);
        server.send(84, 9, (short) 3);
        server.send(53, 9);
        // Removing unit 9 also removes its route.
        waitFor(() -> Units.findById(9) == null);
        assertNull(PathManager.findRoute(9));
        // Kept in a local so the lambda below can read ownRoute.
        PathManager paths = PathManager.getInstance();
        server.send(82, 7);
        // A failure for the player's own id 7 shows its text, "busy", in a dialog that -7 closes.
        server.send(86, false, "busy");
        waitFor(() -> Ui.activeDialog != null);
        assertEquals("busy", shown());
        key(-7);
        assertNull(Ui.activeDialog);
        // bonusId is set to 4 so the success message can be seen clearing it to 0; the camera
        // offset then becomes a third of the screen width.
        paths.ownRoute.bonusId = 4;
        server.send(86, true);
        waitFor(() -> paths.ownRoute.bonusId == 0);
        assertEquals(Ui.width / 3, Camera.offset);
    }

    @Test
    public void tilesSearchAndBattleFollowThePackets() throws Exception {
        // A three-tile message opens a preview whose tiles[1] is 2; -1 closes it.
        server.send(60, (byte) 3, (byte) 1, (byte) 2, (byte) 0);
        waitFor(() -> world.preview != null);
        assertEquals(2, world.preview.tiles[1]);
        key(-1);
        assertNull(world.preview);
        open(0);
        key(-7);
        // -7 on the map starts a search, seen as a SCAN request.
        server.expect(MapState.SCAN);
        // The reply is a count of 42 and then 42 tile values with only the last one 2, so the
        // expected foundIndex is that tile's zero-based index, 41, and no preview opens.
        Object[] tiles = new Object[43];
        tiles[0] = (byte) 42;
        for (int i = 1; i < 43; ++i) {
            tiles[i] = (byte) (i == 42 ? 2 : 0);
        }
        server.send(60, tiles);
        waitFor(() -> !MapState.searching);
        assertEquals(41, MapState.foundIndex);
        assertNull(world.preview);
        // Fetched first so the wait can compare it with the current screen.
        ListDialog battle = ListDialog.getInstance();
        server.send(88, 8, (byte) 1, (byte) 2, 300, (short) 4);
        waitFor(() -> Ui.currentScreen == battle);
        // Row 1 joins unit 8's name with the other fields as sent.
        assertEquals("Bob 1/2 300 +4", battle.rows[1]);
    }

    @Test
    public void worldStateFollowsThePackets() throws Exception {
        // Only the dialog from the last message is waited for; the earlier messages are checked
        // afterwards, which relies on them being handled in the order sent.
        server.send(-68, (byte) 2, 40);
        server.send(58, 7, 8, (short) 5, 250, (byte) 1);
        server.send(91, 3, (short) 1, (short) 2, (byte) 2, (short) 1, (byte) 9, (short) 2, (short) 0);
        server.send(92, true, (short) 11);
        server.send(93, 4, 44);
        server.send(78);
        server.send(58, 7, 8, (short) -1, "poor", 0, (byte) 1);
        waitFor(() -> Ui.activeDialog != null);
        assertEquals("poor", shown());
        // money ends at 250 and diceCount at 11 from the earlier messages.
        assertEquals(250, GameMidlet.player.money);
        assertEquals(11, GameMidlet.player.diceCount);
        // The rows are rebuilt before reading and must hold an entry for each earlier message.
        world.refresh();
        String rows = String.join("|", world.rows);
        assertTrue(rows, rows.contains("slot 2=40") && rows.contains("dice 11") && rows.contains("#4 at 44") && rows.contains("pay #7>#8 5|"));
        // resetView rebuilds PathManager's rows, which then list the data of the message sent with
        // 3.
        PathManager.getInstance().resetView();
        assertTrue(String.join("|", PathManager.getInstance().rows).contains("#3 1x2: 1 2"));
        Ui.closeDialog();
        // With the dialog closed, the trade message shows in the world rows without a refresh, so
        // the test waits for it.
        server.send(59, 8, 7, (short) 2, (short) 6);
        waitFor(() -> String.join("|", world.rows).contains("trade #8>#7 2/6"));
        // This message opens a dialog; -7 answers it with a CONFIRM request and closes it.
        server.send(-69);
        waitFor(() -> Ui.activeDialog != null);
        key(-7);
        server.expect(MessageCallback.CONFIRM);
        assertNull(Ui.activeDialog);
    }

    @Test
    public void restartBeginsClean() throws Exception {
        // paused is set so the teardown can be seen clearing it.
        GameCanvas.paused = true;
        // destroyApp drops the packet handler, unpauses, stops the poller and empties the unit
        // list.
        MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
        assertNull(PacketHandler.instance);
        assertFalse(GameCanvas.paused);
        assertTrue(BackgroundPoller.stopped);
        assertTrue(Units.list.isEmpty());
        // Boots a fresh MIDlet, accepting its new connection, and logs in again; the statics are
        // reassigned, so tests that run later use the new canvas.
        midlet = server.boot("game.core.main.GameMidlet");
        canvas = (MainCanvas) Harness.canvas(midlet);
        login("alice");
        assertSame(PacketHandler.instance, Connection.getInstance().listener);
    }
}
