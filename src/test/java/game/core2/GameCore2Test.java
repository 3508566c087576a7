/*
 * Exercises the second game client the same way: a headless emulator boots its MIDlet against the
 * Harness socket, and tests drive GameCanvas with keys and pointer events, send server messages,
 * and check World, Screen and the requests read back. boot logs in once for the class with
 * Screen.class as the shared lock. Before each test, home closes dialogs, reopens FriendList with
 * the world, clears SlotProbe.foundIndex and resets the world. All tests therefore share one
 * connection and the statics left behind, and restartBeginsClean reboots and swaps midlet and
 * canvas.
 */
package game.core2;

import static lib.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.core2.main.GameMidlet;

import java.io.DataInputStream;
import java.net.ServerSocket;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import lib.Harness;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameCore2Test {

    /**
     * Shared by the static setup and helpers; restartBeginsClean reassigns midlet and canvas.
     */
    static Harness server;
    static MIDlet midlet;
    static GameCanvas canvas;
    World world = World.getInstance();

    @BeforeClass
    public static void boot() throws Exception {
        server = new Harness();
        // Must be set before boot, since the canvas lookup and login already wait through
        // Harness.waitFor on this monitor, which message handling holds.
        Harness.lock = Screen.class;
        midlet = server.boot("game.core2.main.GameMidlet");
        // The first displayable must be a GameCanvas or every test fails here.
        canvas = (GameCanvas) Harness.canvas(midlet);
        login("alice");
    }

    static void login(String user) throws Exception {
        // Login is complete only once World is the current scene and no dialog is open, so the
        // first test's keys reach the world.
        server.login(user, () -> Screen.currentScene == World.getInstance() && Screen.activeDialog == null);
    }

    @Before
    public void home() {
        // The reset runs under the same lock as message handling, so no message is applied halfway
        // through it.
        synchronized (Screen.class) {
            Screen.closeDialog();
            // The instance is cleared before getInstance so the list opened with the world is not
            // one a previous test changed.
            FriendList.instance = null;
            FriendList.getInstance().open(world);
            // Cleared so that only a probe in the current test can set the 41 that
            // gridProbeAndRewardsFollowThePackets expects.
            SlotProbe.foundIndex = -1;
            // reset rebuilds the rows that worldStateFollowsThePackets reads.
            world.reset();
        }
    }

    static void key(int... keys) {
        for (int key : keys) {
            // keyPressed runs on the test thread; the tests read the results right after key
            // returns and use waitFor only for server-driven changes.
            canvas.keyPressed(key);
        }
    }

    // opens the entry of the game screen's menu
    void open(int entry) {
        // Jumps the cursor to the entry, then -5 activates it.
        world.cursor = entry;
        key(-5);
    }

    // the first line of the dialog's text
    static String shown() throws ReflectiveOperationException {
        // Only the first line is returned, so expected texts here must fit on one line of the
        // dialog.
        return ((String[]) Harness.field(Screen.inputDialog, "lines"))[0];
    }

    @Test
    public void startLogsInAndSaysAnUnreachableServer() throws Exception {
        // After boot the connection's handler is the packet handler singleton; restartBeginsClean
        // checks it again.
        assertSame(PacketHandler.instance, Connection.getInstance().handler);
        assertEquals(7, GameMidlet.player.id);
        // A port bound and closed at once is free, so connecting to it is expected to fail.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        GameMidlet.server = "localhost:" + closed.getLocalPort();
        new SessionConnectTask("bob", "pw").execute();
        // The failure shows when the login screen gets its center command; the unreachable text
        // sits in row 1.
        waitFor(() -> LoginScreen.getInstance().centerCommand != null);
        assertSame(LoginScreen.getInstance(), Screen.currentScene);
        assertEquals(Texts.unreachableText, LoginScreen.getInstance().rows[1]);
        assertNull(Screen.activeDialog);
        // Restoring the harness address before -7 lets the retry reach the harness, whose accept
        // takes the new socket before login completes.
        GameMidlet.server = System.getProperty("server");
        key(-7);
        server.accept();
        login("bob");
    }

    @Test
    public void storedKeyTogglesDebugOtherKeysAndPointerReachTheScreen() throws Exception {
        // At least three records of "35" are kept in this store; once initStatics reads them, key
        // 35 toggles debug mode.
        RecordStore store = RecordStore.openRecordStore(Util.STORE_PREFIX + EncodedStrings.listZ[16], true);
        while (store.getNumRecords() < 3) {
            store.addRecord("35".getBytes(), 0, 2);
        }
        store.closeRecordStore();
        BaseCanvas.initStatics();
        world.cursor = 0;
        // -2 moves the cursor from 0 to 1; 35 then turns debug mode on without moving the cursor
        // and shows the debug text as a floating entry.
        key(-2);
        assertEquals(1, world.cursor);
        key(35);
        assertTrue(BaseCanvas.debugMode);
        assertEquals(1, world.cursor);
        assertEquals(Texts.debugOnText, ((Object[]) Screen.floating.lastElement())[0]);
        // Holding 35 opens the dialog whose center command carries the name label; -6 closes it.
        canvas.keyRepeated(35);
        assertEquals(Texts.nameLabel, Screen.activeDialog.centerCommand.label);
        key(-6);
        assertNull(Screen.activeDialog);
        // Holding -10 opens nothing until toggleKey is set to 0; then the same hold opens a
        // HoldKeyTask dialog.
        canvas.keyRepeated(-10);
        assertNull(Screen.activeDialog);
        BaseCanvas.toggleKey = 0;
        canvas.keyRepeated(-10);
        assertTrue(Screen.activeDialog instanceof HoldKeyTask);
        Screen.closeDialog();
        // The row is expected at (y - 3) / lineHeight - 1: one line down selects 0, two lines down
        // 1.
        canvas.pointerPressed(5, 3 + Scene.lineHeight);
        assertEquals(0, world.cursor);
        canvas.pointerDragged(5, 3 + 2 * Scene.lineHeight);
        assertEquals(1, world.cursor);
        // Releasing at the center of the first bar runs the selected entry 1, which opens
        // Crafting.
        canvas.pointerReleased(Screen.centerX, Screen.bars[0].top + 1);
        waitFor(() -> Screen.currentScene == Crafting.getInstance());
    }

    @Test
    public void dialogTakesTextRunsItsCommandsAndFilters() throws Exception {
        boolean[] ran = {false};
        // "a", "b" and -8 leave "a" in the box, and -7 runs the stored callback.
        Screen.inputDialog.showConfirm("Name?", () -> ran[0] = true, 0);
        key('a', 'b', -8);
        assertEquals("a", Screen.inputDialog.box.text);
        key(-7);
        assertTrue(ran[0]);
        // These arguments make the box filter its input: 'q' is dropped and '7' kept.
        Screen.inputDialog.show("Digits", 1, 1);
        key('q', '7');
        assertEquals("7", Screen.inputDialog.box.text);
        // With the dialog open and the cursor at 3, -7 ends on NearbyList, as open(3) does from
        // the world.
        world.cursor = 3;
        key(-7);
        assertSame(NearbyList.getInstance(), Screen.currentScene);
        key(-6);
        assertNull(Screen.activeDialog);
        Screen.inputDialog.showConfirm("see http://x", () -> ran[0] = false, 0);
        assertNull(Screen.activeDialog);
    }

    @Test
    public void nameChainSavesTheNameAndTheNumber() throws Exception {
        // Opening HoldKeyTask and pressing -7 brings an empty box with its private focused flag
        // set.
        new HoldKeyTask().execute();
        key(-7);
        TextBox box = Screen.inputDialog.box;
        assertEquals("", box.text);
        assertEquals(true, Harness.field(box, "focused"));
        // After a blank name and -7 the same box object is still shown, so the chain did not move
        // on.
        box.setText("  ");
        key(-7);
        assertSame(box, Screen.inputDialog.box);
        // A real name is saved under Settings.nameKey and the box is refilled with
        // Settings.columns.
        Screen.inputDialog.box.setText("bob");
        key(-7);
        assertEquals("bob", Util.loadString(Settings.nameKey));
        assertEquals(Integer.toString(Settings.columns), Screen.inputDialog.box.text);
        // Input "x" ends with "5" stored under "columns"; the name is kept and the dialog stays.
        Screen.inputDialog.box.setText("x");
        key(-7);
        assertEquals("5", Util.loadString("columns"));
        assertEquals("bob", Settings.name);
        assertSame(Screen.inputDialog, Screen.activeDialog);
    }

    @Test
    public void autoActionsToggleAndReachTheServer() throws Exception {
        // From the HoldKeyTask dialog, -5 starts PollTask; its first ACTION request leads with one
        // of the listed codes, and another -5 stops it.
        new HoldKeyTask().execute();
        key(-5);
        assertFalse(PollTask.stopped);
        int code = server.expect(Social.ACTION).readByte();
        assertTrue("5 7 8 15 14 3 1 2 13 ".indexOf(code + " ") >= 0);
        key(-5);
        assertTrue(PollTask.stopped);
    }

    @Test
    public void mapMoveIsConfirmedToTheServer() throws Exception {
        // Dividing by 24 turns the pixel position into a map coordinate, e.g. 250 becomes 10.
        int x = GameMidlet.player.posX / 24;
        int y = GameMidlet.player.posY / 24;
        open(0);
        // A move confirmed without choosing sends -1 as the short after the int.
        key(-5, -7);
        DataInputStream move = server.expect(MoveConfirmTask.MOVE);
        move.readInt();
        assertEquals(-1, move.readShort());
        open(0);
        MapScreen map = (MapScreen) Screen.currentScene;
        // -4 and -2 shift the choice one column and one row and -5 picks it; the camera y is then
        // (y + 1) * 24 * Scene.scale, e.g. 264 for row 10 at scale 1 and 528 at scale 2.
        key(-4, -2, -5);
        assertEquals((y + 1) * 24 * Scene.scale, Camera.getInstance().y);
        assertNull(map.leftCommand);
        // Confirming sends MOVE with 0 and the new column and row, sets the location to "Map 0"
        // and returns to the world.
        key(-7);
        move = server.expect(MoveConfirmTask.MOVE);
        assertEquals(0, move.readInt());
        assertEquals(x + 1, move.readShort());
        assertEquals(y + 1, move.readShort());
        assertEquals("Map 0", world.location);
        assertSame(world, Screen.currentScene);
    }

    @Test
    public void craftingNamesWhatIsMissingElseCrafts() throws Exception {
        // Waiting for item 50 to exist makes sure the inventory message is applied before
        // crafting.
        server.send(55, (byte) 3, (short) 3, (short) 2, (short) 1, (short) 0, (short) 50, (short) 0);
        waitFor(() -> Inventory.findItem(50) != null);
        open(1);
        // The first try names "Wood" as missing; once item 1 has count 1, the message names the
        // kind-one prefix with 1.
        key(-5);
        assertEquals(Texts.notEnoughPrefix + "Wood", shown());
        server.send(55, (byte) 1, (short) 1, (short) 1);
        waitFor(() -> Inventory.findItem(1).count == 1);
        // Each dialog is closed first so -5 reaches the crafting screen.
        Screen.closeDialog();
        key(-5);
        assertEquals(Texts.notEnoughPrefix + Texts.kindOnePrefix + " 1", shown());
        server.send(55, (byte) 1, (short) 50, (short) 1);
        waitFor(() -> Inventory.findItem(50).count == 1);
        Screen.closeDialog();
        key(-5);
        // With item 50 at 1, crafting sends CRAFT with 1 and leaves no dialog.
        assertEquals(1, server.expect(Crafting.CRAFT).readInt());
        assertNull(Screen.activeDialog);
    }

    @Test
    public void itemsPlayersSkillsAndTextReachTheServer() throws Exception {
        // One item, 100; the list length wait makes sure it is listed before -5 uses it.
        server.send(55, (byte) 1, (short) 100, (short) 2);
        open(2);
        waitFor(() -> Inventory.getInstance().listLength == 1);
        key(-5);
        assertEquals(100, server.expect(World.USE_ITEM).readInt());
        // -7, "hi" and -7 send INPUT with the item id, 0 and the text.
        key(-7, 'h', 'i', -7);
        DataInputStream input = server.expect(Requests.INPUT);
        assertEquals(100, input.readInt());
        assertEquals(0, input.readByte());
        assertEquals("hi", input.readUTF());
        assertNull(Screen.activeDialog);
        // home resets between the three parts of the test.
        home();
        open(3);
        key(-5);
        // Entry 3 selects player 8 from the login reply: SELECT carries 8 and false, and
        // World.target is set.
        DataInputStream select = server.expect(Social.SELECT);
        assertEquals(8, select.readInt());
        assertFalse(select.readBoolean());
        assertEquals("Bob", World.target.name);
        assertSame(NearbyList.getInstance(), Screen.currentScene);
        home();
        open(4);
        key(-7);
        // SKILL carries 1 and then the target's id; with World.target null the id is -1.
        DataInputStream skill = server.expect(Requests.SKILL);
        assertEquals(1, skill.readInt());
        assertEquals(8, skill.readInt());
        World.target = null;
        key(-7);
        skill = server.expect(Requests.SKILL);
        skill.readInt();
        assertEquals(-1, skill.readInt());
    }

    @Test
    public void avatarsAndEffectsFollowThePackets() throws Exception {
        // The four messages are applied once effect 9 is finished; the avatar's hpPercent and
        // parts and the effect's value are then checked.
        server.send(51, 9, "Eve", (byte) 1, (short) 100, (short) 48, (short) 30, (byte) 2, (byte) 10, (short) 3, (short) 4);
        server.send(57, 9, (byte) 2);
        server.send(82, 9);
        server.send(84, 9, (short) -1);
        waitFor(() -> ActionPanel.findEffect(9) != null && ActionPanel.findEffect(9).finished);
        Avatar eve = AvatarRegistry.findById(9);
        assertEquals(90, eve.hpPercent);
        assertEquals(1, eve.parts.size());
        assertEquals(-1, ActionPanel.findEffect(9).value);
        // The hit text is the latest floating entry.
        assertEquals(Texts.hitText, ((Object[]) Screen.floating.lastElement())[0]);
        server.send(85, 9);
        server.send(87, 9, (byte) 3);
        // After two more messages the effect is special, with variant 2.
        waitFor(() -> ActionPanel.findEffect(9) != null && ActionPanel.findEffect(9).special);
        assertEquals(2, ActionPanel.findEffect(9).variant);
        // The first point's x lies in a 25-pixel band from 48 + 70 + (scale - 1) * 35: 118 to 142
        // at scale 1.
        int spread = ActionPanel.findEffect(9).points[0].x - 48 - 70 - (Scene.scale - 1) * 35;
        assertTrue(spread >= 0 && spread < 25);
        server.send(57, 9, (byte) 5);
        server.send(84, 9, (short) 3);
        // Removing avatar 9 removes its effect too.
        server.send(53, 9);
        waitFor(() -> AvatarRegistry.findById(9) == null);
        assertNull(ActionPanel.findEffect(9));
        // Held in a local so the lambda below can reach ownEffect.
        ActionPanel panel = ActionPanel.getInstance();
        server.send(82, 7);
        // A failure for the player's own id shows "busy" in a dialog that -7 closes.
        server.send(86, false, "busy");
        waitFor(() -> Screen.activeDialog != null);
        assertEquals("busy", shown());
        key(-7);
        assertNull(Screen.activeDialog);
        // value is set to 4 so the success message can be seen resetting it to 0; Camera.offset
        // then equals a third of Screen.width.
        panel.ownEffect.value = 4;
        server.send(86, true);
        waitFor(() -> panel.ownEffect.value == 0);
        assertEquals(Screen.width / 3, Camera.offset);
    }

    @Test
    public void gridProbeAndRewardsFollowThePackets() throws Exception {
        // A three-cell message opens world.panel with cells[1] equal to 2; -1 closes it.
        server.send(60, (byte) 3, (byte) 1, (byte) 2, (byte) 0);
        waitFor(() -> world.panel != null);
        assertEquals(2, world.panel.cells[1]);
        key(-1);
        assertNull(world.panel);
        open(0);
        // -7 from the map sends a PROBE request; the test then waits for the reply to clear
        // SlotProbe.pending.
        key(-7);
        server.expect(SlotProbe.PROBE);
        // A count of 42 and then 42 states with only the last one 2; that state's zero-based
        // index, 41, becomes foundIndex, and no panel opens.
        Object[] states = new Object[43];
        states[0] = (byte) 42;
        for (int i = 1; i < 43; ++i) {
            states[i] = (byte) (i == 42 ? 2 : 0);
        }
        server.send(60, states);
        waitFor(() -> !SlotProbe.pending);
        assertEquals(41, SlotProbe.foundIndex);
        assertNull(world.panel);
        // Fetched first so the wait can compare it with the current scene; row 1 then shows player
        // 8's data.
        ListDialog rewards = ListDialog.getInstance();
        server.send(88, 8, (byte) 1, (byte) 2, 300, (short) 4);
        waitFor(() -> Screen.currentScene == rewards);
        assertEquals("Bob 1/2 300 +4", rewards.rows[1]);
    }

    @Test
    public void worldStateFollowsThePackets() throws Exception {
        // Only the last message's dialog is waited for, so the checks on the earlier messages rely
        // on their being handled in the order sent.
        server.send(-68, (byte) 2, 40);
        server.send(58, 7, 8, (short) 5, 250, (byte) 1);
        server.send(59, 8, 7, (short) 2, (short) 6);
        server.send(91, 3, (short) 1, (short) 2, (byte) 2, (short) 1, (byte) 9, (short) 2, (short) 0);
        server.send(92, true, (short) 11);
        server.send(93, 4, 44);
        server.send(78);
        server.send(58, 7, 8, (short) -1, "poor", 0, (byte) 1);
        waitFor(() -> Screen.activeDialog != null);
        assertEquals("poor", shown());
        // money is 250 and eventPoints 11 from the earlier messages.
        assertEquals(250, GameMidlet.player.money);
        assertEquals(11, GameMidlet.player.eventPoints);
        // reset rebuilds the rows, which then show each earlier message, the trade included.
        world.reset();
        String rows = String.join("|", world.rows);
        assertTrue(rows, rows.contains("flag 2=40") && rows.contains("event 11") && rows.contains("update #4=44"));
        assertTrue(rows, rows.contains("pay #7>#8 5|") && rows.contains("trade #8>#7 2/6"));
        // ActionPanel's own reset lists the data of the message sent with 3.
        ActionPanel.getInstance().reset();
        assertTrue(String.join("|", ActionPanel.getInstance().rows).contains("#3 1/2: 1 2"));
        Screen.closeDialog();
        // This message opens a dialog; -7 answers it with CONFIRM and closes it.
        server.send(-69);
        waitFor(() -> Screen.activeDialog != null);
        key(-7);
        server.expect(ServerPromptTask.CONFIRM);
        assertNull(Screen.activeDialog);
    }

    @Test
    public void restartBeginsClean() throws Exception {
        // Set so the teardown can be seen turning it off.
        BaseCanvas.debugMode = true;
        // destroyApp clears the handler, turns debug mode off, stops PollTask and empties the
        // avatar list.
        MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
        assertNull(PacketHandler.instance);
        assertFalse(BaseCanvas.debugMode);
        assertTrue(PollTask.stopped);
        assertTrue(AvatarRegistry.list.isEmpty());
        // A fresh MIDlet and canvas replace the statics and login runs again, so the handler is
        // registered anew for later tests.
        midlet = server.boot("game.core2.main.GameMidlet");
        canvas = (GameCanvas) Harness.canvas(midlet);
        login("alice");
        assertSame(PacketHandler.instance, Connection.getInstance().handler);
    }
}
