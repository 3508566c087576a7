/*
 * Drives the whole game midlet end to end against a scripted server. The midlet boots once and
 * logs in as alice. Before each test the popup is closed, the view stack is rolled back to the
 * game world at depth zero and the world is refreshed. Tests press keys on the canvas, send framed
 * packets with server.send, and read what the client sent with server.expect. waitFor is used
 * where a packet is handled on the client's reader thread.
 */
package app.game;

import static lib.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.main.GameMidlet;

import java.io.DataInputStream;
import java.net.ServerSocket;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import lib.Harness;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class AppGameTest {

    /**
     * Shared across all tests, so the login done in boot and any state left by one test carry over
     * to the next.
     */
    static Harness server;
    static MIDlet midlet;
    static GameCanvas canvas;
    GameWorld world = GameWorld.getInstance();

    @BeforeClass
    public static void boot() throws Exception {
        server = new Harness();
        Harness.lock = Ui.class;
        midlet = server.boot("game.main.GameMidlet");
        canvas = (GameCanvas) Harness.canvas(midlet);
        // Every later test relies on this login.
        login("alice");
    }

    static void login(String user) throws Exception {
        // Login counts as complete once the world is the current screen and no dialog is open.
        server.login(user, () -> Ui.currentScreen == GameWorld.getInstance() && Ui.activeDialog == null);
    }

    @Before
    public void home() {
        // Held under the Ui class lock, so the reset does not interleave with UI work on other
        // threads that hold the same lock.
        synchronized (Ui.class) {
            Ui.closePopup();
            // Depth 0 drops every screen that earlier tests pushed.
            ViewStack.getInstance().restore(new ViewState(world, 0));
            world.refresh();
        }
    }

    static void key(int... keys) {
        for (int key : keys) {
            // Keys go straight to keyPressed on the test thread, in the order given.
            canvas.keyPressed(key);
        }
    }

    /**
     * Opens the entry of the game screen's menu.
     */
    void open(int entry) {
        // Sets the cursor directly, then presses select (-5) on that entry.
        world.cursor = entry;
        key(-5);
    }

    // the first line of the dialog's text
    static String shown() throws ReflectiveOperationException {
        // Reads the dialog's private lines field through reflection.
        return ((String[]) Harness.field(Ui.inputDialog, "lines"))[0];
    }

    @Test
    public void startLogsInAndSaysAnUnreachableServer() throws Exception {
        // Checks the state after login: the handler is installed and the player's id is 7.
        assertSame(ServerMessageHandler.instance, Connection.getInstance().handler);
        assertEquals(7, GameMidlet.player.id);
        // Binds a free port and closes it at once, so connecting to that port fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        GameMidlet.server = "localhost:" + closed.getLocalPort();
        new ConnectTask("bob", "pw").execute();
        // The failure path is complete once a retry command is offered.
        waitFor(() -> LoginScreen.getInstance().okCommand != null);
        assertSame(LoginScreen.getInstance(), Ui.currentScreen);
        assertEquals(Texts.unreachableText, LoginScreen.getInstance().rows[1]);
        assertNull(Ui.activeDialog);
        // Puts back the real server address from the system property before the retry.
        GameMidlet.server = System.getProperty("server");
        // -7 presses the right soft key, which is the retry.
        key(-7);
        // The server accepts the new connection before the second login completes.
        server.accept();
        login("bob");
    }

    @Test
    public void storedKeyTogglesSoundOtherKeysAndPointerReachTheScreen() throws Exception {
        // Fills a record store with at least three records, each holding the text 35, which is the
        // key code pressed below. The store's name comes from a string table entry.
        RecordStore store = RecordStore.openRecordStore(Util.STORE_PREFIX + EncodedStrings.stringListG[16], true);
        while (store.getNumRecords() < 3) {
            store.addRecord("35".getBytes(), 0, 2);
        }
        store.closeRecordStore();
        // Re-reads the stored key now that the records are in place.
        GameCanvasBase.initStatics();
        world.cursor = 0;
        // -2 moves the cursor down one row.
        key(-2);
        assertEquals(1, world.cursor);
        // Pressing key 35 turns sound on and leaves the cursor where it was, and a floating notice
        // says so.
        key(35);
        assertTrue(GameCanvasBase.soundEnabled);
        assertEquals(1, world.cursor);
        assertEquals(Texts.soundOnText, ((Object[]) Ui.floating.lastElement())[0]);
        // Holding 35 opens the quick menu, whose OK command is labelled Name.
        canvas.keyRepeated(35);
        assertEquals(Texts.nameLabel, Ui.activeDialog.okCommand.label);
        key(-6);
        assertNull(Ui.activeDialog);
        // With keyCode reset to 0, a repeat of 35 on its own opens no dialog.
        GameCanvasBase.keyCode = 0;
        canvas.keyRepeated(35);
        assertNull(Ui.activeDialog);
        // A repeat of -10 opens the settings dialog.
        canvas.keyRepeated(-10);
        assertTrue(Ui.activeDialog instanceof SettingsTask);
        Ui.closePopup();
        // y = 3 + 3 * lineHeight is one pixel into the band of row 2 when the title band is
        // counted first.
        canvas.pointerPressed(5, 3 + 3 * BaseScreen.lineHeight);
        assertEquals(2, world.cursor);
        // Releasing on the bar at its centre fires the centre command, which opens the inventory
        // for cursor 2.
        canvas.pointerReleased(Ui.centerX, Ui.bars[0].top + 1);
        waitFor(() -> Ui.currentScreen == Inventory.getInstance());
    }

    @Test
    public void dialogTakesTextRunsItsCommandsAndFilters() throws Exception {
        boolean[] ran = {false};
        Ui.inputDialog.showWithCallback("Name?", () -> ran[0] = true, 0);
        // 'a' and 'b' are typed, then -8 deletes the last character.
        key('a', 'b', -8);
        assertEquals("a", Ui.inputDialog.panel.text);
        // The right soft key confirms the dialog and runs its callback.
        key(-7);
        assertTrue(ran[0]);
        // In a digits-only dialog, 'q' is rejected and '7' is kept.
        Ui.inputDialog.show("Digits", 1, 1);
        key('q', '7');
        assertEquals("7", Ui.inputDialog.panel.text);
        world.cursor = 3;
        key(-7);
        assertSame(Lobby.getInstance(), Ui.currentScreen);
        key(-6);
        assertNull(Ui.activeDialog);
        // A text that contains a web address opens no dialog.
        Ui.inputDialog.showWithCallback("see http://x", () -> ran[0] = false, 0);
        assertNull(Ui.activeDialog);
    }

    @Test
    public void nameChainSavesTheNameAndTheNumber() throws Exception {
        new SettingsTask().execute();
        key(-7);
        // The name step starts empty with the input focused.
        assertEquals("", Ui.inputDialog.panel.text);
        assertEquals(true, Harness.field(Ui.inputDialog.panel, "focused"));
        // Text that is only blank is refused, and the dialog stays on the name step.
        Ui.inputDialog.panel.setText("  ");
        key(-7);
        assertEquals("  ", Ui.inputDialog.panel.text);
        Ui.inputDialog.panel.setText("bob");
        key(-7);
        assertEquals("bob", Util.readSetting(ChatSettings.nameKey));
        // After the name is saved, the next step shows the current interval.
        assertEquals(Integer.toString(ChatSettings.interval), Ui.inputDialog.panel.text);
        Ui.inputDialog.panel.setText("x");
        key(-7);
        // A non-numeric entry is stored as 5.
        assertEquals("5", Util.readSetting("chatInterval"));
        assertEquals("bob", ChatSettings.name);
        // The dialog stays open after the last step.
        assertSame(Ui.inputDialog, Ui.activeDialog);
    }

    @Test
    public void autoActionsToggleAndReachTheServer() throws Exception {
        new SettingsTask().execute();
        // The centre key starts the auto actions, which send an action code to the server.
        key(-5);
        assertFalse(PollThread.stopped);
        int code = server.expect(PlayerActions.PERFORM).readByte();
        // The code is checked by searching for it as text among the listed action codes.
        assertTrue("5 7 8 15 14 3 1 2 13 ".indexOf(code + " ") >= 0);
        key(-5);
        assertTrue(PollThread.stopped);
    }

    @Test
    public void mapMoveIsConfirmedToTheServer() throws Exception {
        // Positions are in pixels on a 24-pixel tile grid, so dividing by 24 gives the tile.
        int x = GameMidlet.player.posX / 24;
        int y = GameMidlet.player.posY / 24;
        open(0);
        // Opens the map, selects, then uses the right soft key, which sends a move.
        key(-5, -7);
        DataInputStream move = server.expect(PageTask.MOVE);
        move.readInt();
        // This move carries -1 in its short field, and the player stays on the left edge of the
        // tile, x * 24.
        assertEquals(-1, move.readShort());
        assertEquals(x * 24, GameMidlet.player.posX);
        open(0);
        MapScreen map = (MapScreen) Ui.currentScreen;
        // -4 and -2 move one tile right and one tile down, and -5 selects that tile.
        key(-4, -2, -5);
        assertEquals((x + 1) * 24, GameMidlet.player.posX);
        assertEquals((y + 1) * 24, Camera.getInstance().y);
        assertEquals(Texts.confirmLabel, map.okCommand.label);
        assertNull(map.cancelCommand);
        key(-7);
        move = server.expect(PageTask.MOVE);
        // The confirmed move carries 0 and then the new tile's column and row.
        assertEquals(0, move.readInt());
        assertEquals(x + 1, move.readShort());
        assertEquals(y + 1, move.readShort());
        assertEquals("Map 0", world.location);
        assertSame(world, Ui.currentScreen);
    }

    @Test
    public void craftingNamesWhatIsMissingElseCrafts() throws Exception {
        // A details packet (55) with count 3, followed by the item/count pairs 3:2, 1:0 and 50:0,
        // in the order Session.handleDetails reads them.
        server.send(55, (byte) 3, (short) 3, (short) 2, (short) 1, (short) 0, (short) 50, (short) 0);
        waitFor(() -> Inventory.findMaterial(50) != null);
        open(1);
        key(-5);
        // Wood is expected to be named first as lacking.
        assertEquals(Texts.missingPrefix + "Wood", shown());
        // One pair, giving item 1 a count of 1.
        server.send(55, (byte) 1, (short) 1, (short) 1);
        waitFor(() -> Inventory.findMaterial(1).count == 1);
        Ui.closePopup();
        key(-5);
        // Once item 1 is held, the lacking part is the first kind with amount 1.
        assertEquals(Texts.missingPrefix + Texts.firstKindLabel + " 1", shown());
        server.send(55, (byte) 1, (short) 50, (short) 1);
        waitFor(() -> Inventory.findMaterial(50).count == 1);
        Ui.closePopup();
        key(-5);
        // With everything held, the craft request carries recipe id 1 and no dialog opens.
        assertEquals(1, server.expect(Workshop.CRAFT).readInt());
        assertNull(Ui.activeDialog);
    }

    @Test
    public void itemsPlayersActionsAndTextReachTheServer() throws Exception {
        // Stocks item 100 with a count of 2, so the inventory lists one entry.
        server.send(55, (byte) 1, (short) 100, (short) 2);
        open(2);
        waitFor(() -> Inventory.getInstance().listLength == 1);
        key(-5);
        assertEquals(100, server.expect(GameWorld.USE_ITEM).readInt());
        // The right soft key opens text entry, "hi" is typed, and the right soft key sends it.
        key(-7, 'h', 'i', -7);
        DataInputStream input = server.expect(RequestSender.INPUT);
        assertEquals(100, input.readInt());
        // The input packet is an int id, a byte mode and a UTF string, the same layout as
        // Requests.submit.
        assertEquals(0, input.readByte());
        assertEquals("hi", input.readUTF());
        assertNull(Ui.activeDialog);
        home();
        open(3);
        key(-5);
        DataInputStream select = server.expect(PlayerActions.SELECT);
        // Selecting player 8 sends its id and a false flag, and sets the target named Bob.
        assertEquals(8, select.readInt());
        assertFalse(select.readBoolean());
        assertEquals("Bob", GameWorld.target.name);
        assertSame(Lobby.getInstance(), Ui.currentScreen);
        home();
        open(4);
        key(-7);
        DataInputStream action = server.expect(RequestSender.ACTION);
        // The action carries 1 and the target's id 8. After the target is cleared, it carries -1.
        assertEquals(1, action.readInt());
        assertEquals(8, action.readInt());
        GameWorld.target = null;
        key(-7);
        action = server.expect(RequestSender.ACTION);
        action.readInt();
        assertEquals(-1, action.readInt());
    }

    @Test
    public void actorsAndActivityEntriesFollowThePackets() throws Exception {
        // Adds actor 9 named Eve. The packets that follow fill in and activate its activity entry.
        server.send(51, 9, "Eve", (byte) 1, (short) 100, (short) 48, (short) 30, (byte) 2, (byte) 10, (short) 3, (short) 4);
        server.send(57, 9, (byte) 2);
        server.send(82, 9);
        server.send(84, 9, (short) -1);
        waitFor(() -> ActivityScreen.findEntry(9) != null && ActivityScreen.findEntry(9).active);
        Actor eve = Actors.findById(9);
        assertEquals(90, eve.health);
        assertEquals(48, eve.targetX);
        assertEquals(1, eve.parts.size());
        assertSame(eve, ActivityScreen.findEntry(9).actor);
        assertEquals(-1, ActivityScreen.findEntry(9).value);
        assertEquals(Texts.failText, ((Object[]) Ui.floating.lastElement())[0]);
        server.send(85, 9);
        server.send(87, 9, (byte) 3);
        waitFor(() -> ActivityScreen.findEntry(9) != null && ActivityScreen.findEntry(9).marked);
        assertEquals(2, ActivityScreen.findEntry(9).mode);
        // spread is how far the first node lies beyond 48, plus 70, plus 35 for each scale step
        // above 1. It must fall in the range 0 to 24.
        int spread = ActivityScreen.findEntry(9).nodes[0].x - 48 - 70 - (BaseScreen.scale - 1) * 35;
        assertTrue(spread >= 0 && spread < 25);
        server.send(57, 9, (byte) 5);
        server.send(84, 9, (short) 3);
        // Packet 53 removes actor 9 and its entry.
        server.send(53, 9);
        waitFor(() -> Actors.findById(9) == null);
        assertNull(ActivityScreen.findEntry(9));
        ActivityScreen screen = ActivityScreen.getInstance();
        server.send(82, 7);
        // Packet 86 with false shows the given text in a dialog, and the right soft key closes it.
        server.send(86, false, "busy");
        waitFor(() -> Ui.activeDialog != null);
        assertEquals("busy", shown());
        key(-7);
        assertNull(Ui.activeDialog);
        screen.ownEntry.value = 4;
        // Packet 86 with true resets the own entry's value to 0 and sets the camera offset to a
        // third of the screen width.
        server.send(86, true);
        waitFor(() -> screen.ownEntry.value == 0);
        assertEquals(Ui.screenWidth / 3, Camera.offset);
    }

    @Test
    public void gridScanAndResultsFollowThePackets() throws Exception {
        // Count 3 followed by the values 1, 2 and 0 gives grid.values[1] = 2.
        server.send(60, (byte) 3, (byte) 1, (byte) 2, (byte) 0);
        waitFor(() -> world.grid != null);
        assertEquals(2, world.grid.values[1]);
        // Key -1 clears the grid.
        key(-1);
        assertNull(world.grid);
        open(0);
        key(-7);
        server.expect(SlotScan.SCAN);
        // 43 bytes: a count of 42, then 42 states that are all 0 except the last, which is 2. That
        // state is cell 41, counting from 0.
        Object[] states = new Object[43];
        states[0] = (byte) 42;
        for (int i = 1; i < 43; ++i) {
            states[i] = (byte) (i == 42 ? 2 : 0);
        }
        server.send(60, states);
        waitFor(() -> !SlotScan.pending);
        assertEquals(41, SlotScan.foundIndex);
        // The scan reply does not leave a grid behind.
        assertNull(world.grid);
        ResultScreen results = ResultScreen.getInstance();
        // The result row is built from the player's name and the packet fields as "Bob 1/2 300
        // +4".
        server.send(88, 8, (byte) 1, (byte) 2, 300, (short) 4);
        waitFor(() -> Ui.currentScreen == results);
        assertEquals("Bob 1/2 300 +4", results.rows[1]);
    }

    @Test
    public void worldStateFollowsThePackets() throws Exception {
        // Negative commands stand for byte values above 127, since the client's reader reads
        // signed bytes.
        server.send(-68, (byte) 2, 40);
        server.send(58, 7, 8, (short) 5, 250, (byte) 1);
        server.send(59, 8, 7, (short) 2, (short) 6);
        server.send(91, 3, (short) 1, (short) 2, (byte) 2, (short) 1, (byte) 9, (short) 2, (short) 0);
        server.send(92, true, (short) 11);
        server.send(93, 4, 44);
        server.send(78);
        // Packet 58 with -1 in the short carries a failure text, which is shown in a dialog.
        server.send(58, 7, 8, (short) -1, "poor", 0, (byte) 1);
        waitFor(() -> Ui.activeDialog != null);
        assertEquals("poor", shown());
        assertEquals(250, GameMidlet.player.coins);
        assertEquals(11, GameMidlet.player.bonusValue);
        world.refresh();
        // Rows are joined with "|" so the assertions can search across rows. "5|" checks that
        // nothing follows the 5 on its row.
        String rows = String.join("|", world.rows);
        assertTrue(rows, rows.contains("mode 2=40") && rows.contains("bonus 11") && rows.contains("update #4=44"));
        assertTrue(rows, rows.contains("pay #7>#8 5|") && rows.contains("trade #8>#7 2/6"));
        ActivityScreen.getInstance().refresh();
        assertTrue(String.join("|", ActivityScreen.getInstance().rows).contains("#3 1/2: 1 2"));
        Ui.closePopup();
        // Packet -69 brings up a notice. The right soft key confirms it, which sends CONFIRM and
        // closes the dialog.
        server.send(-69);
        waitFor(() -> Ui.activeDialog != null);
        key(-7);
        server.expect(NoticeTask.CONFIRM);
        assertNull(Ui.activeDialog);
    }

    @Test
    public void restartBeginsClean() throws Exception {
        GameCanvasBase.soundEnabled = true;
        // Destroying the app must clear the handler, the sound flag, the poll thread and the actor
        // list before the midlet boots again and logs in.
        MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
        assertNull(ServerMessageHandler.instance);
        assertFalse(GameCanvasBase.soundEnabled);
        assertTrue(PollThread.stopped);
        assertTrue(Actors.list.isEmpty());
        midlet = server.boot("game.main.GameMidlet");
        canvas = (GameCanvas) Harness.canvas(midlet);
        login("alice");
        assertSame(ServerMessageHandler.instance, Connection.getInstance().handler);
    }
}
