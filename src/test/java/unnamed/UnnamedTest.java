/*
 * Drives the running game client end to end under JUnit. The client is booted and logged in once
 * for the whole class. Before each test, home() resets it to the home list. Tests then feed key
 * and pointer events to its canvas, inject packets with server.send(command, fields...) and read
 * what the client sends back with server.expect(command), reading the returned stream field by
 * field. All tests share the client's static state (screens, dialogs, registries, the player), so
 * each one relies on home() having run and on a session being logged in.
 */
package unnamed;

import static lib.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.net.ServerSocket;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import lib.Harness;
import main.GameMidlet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class UnnamedTest {

    static Harness server;
    static MIDlet midlet;
    /**
     * Cast from the booted MIDlet's canvas. restartBeginsClean reassigns it after a reboot, so
     * later tests press keys on the new client.
     */
    static MainCanvas canvas;
    /**
     * JUnit 4 builds a new test instance for each test, so this reads the singleton afresh every
     * time, including after a reboot.
     */
    GameState state = GameState.getInstance();

    @BeforeClass
    public static void boot() throws Exception {
        server = new Harness();
        // Set before booting; home() synchronizes on this same class while it resets the GUI.
        Harness.lock = Gui.class;
        midlet = server.boot("main.GameMidlet");
        canvas = (MainCanvas) Harness.canvas(midlet);
        login("alice");
    }

    static void login(String user) throws Exception {
        // Gives the harness a condition for login: the home screen is current and no dialog is
        // open.
        server.login(user, () -> Gui.currentScreen == GameState.getInstance() && Gui.activeDialog == null);
    }

    @Before
    public void home() {
        // Holding the Gui.class monitor keeps the close, restore and refresh together as one
        // reset.
        synchronized (Gui.class) {
            Gui.closeDialog();
            // Restores the home state at position 0, so every test starts from the same view.
            ViewManager.getInstance().restore(new ViewState(state, 0));
            state.refresh();
        }
    }

    static void key(int... keys) {
        for (int key : keys) {
            canvas.keyPressed(key);
        }
    }

    void open(int entry) {
        // Sets the cursor directly instead of stepping to the entry, then sends -5, which the
        // tests use to open the entry under the cursor.
        state.cursor = entry;
        key(-5);
    }

    static String shown() throws ReflectiveOperationException {
        // Reads the private lines array by reflection and returns only its first line, the text
        // the message box shows.
        return ((String[]) Harness.field(Gui.messageBox, "lines"))[0];
    }

    @Test
    public void startLogsInAndSaysAnUnreachableServer() throws Exception {
        assertSame(PacketHandler.instance, Session.getInstance().listener);
        assertEquals(7, GameMidlet.player.id);
        // Binding to port 0 picks a free port; closing it right away leaves an address where
        // nothing listens, so ConnectTask must fail.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        GameMidlet.server = "localhost:" + closed.getLocalPort();
        new ConnectTask("bob", "pw").execute();
        waitFor(() -> RequestScreen.getInstance().rightCommand != null);
        assertEquals(Texts.unreachableText, RequestScreen.getInstance().rows[1]);
        assertNull(Gui.activeDialog);
        // Points the client back at the harness before the retry, so bob's login can be accepted.
        GameMidlet.server = System.getProperty("server");
        key(-7);
        server.accept();
        login("bob");
    }

    @Test
    public void storedKeyTogglesTheMenuOtherKeysAndPointerReachTheScreen() throws Exception {
        RecordStore store = RecordStore.openRecordStore(Util.STORE_PREFIX + StringTables.seventhList[16], true);
        // Adds the text 35 until the store holds at least three records. initStatics then reads
        // the stored key, so key 35 toggles the menu and leaves the cursor at 1.
        while (store.getNumRecords() < 3) {
            store.addRecord("35".getBytes(), 0, 2);
        }
        store.closeRecordStore();
        GameCanvas.initStatics();
        state.cursor = 1;
        key(35);
        assertTrue(GameCanvas.menuOpen);
        assertEquals(1, state.cursor);
        assertEquals(Texts.menuOnText, ((Object[]) Gui.floating.lastElement())[0]);
        canvas.keyRepeated(35);
        assertEquals(Texts.nameLabel, Gui.activeDialog.rightCommand.label);
        key(-6);
        assertNull(Gui.activeDialog);
        // With the stored key cleared, keyRepeated(-10) reaches the screen and opens the shortcut
        // dialog instead of the menu.
        GameCanvas.menuKey = 0;
        canvas.keyRepeated(-10);
        assertTrue(Gui.activeDialog instanceof ShortcutTask);
        Gui.closeDialog();
        // A press three line heights down, plus 3 pixels, lands in the third row, which is cursor
        // 2.
        canvas.pointerPressed(5, 3 + 3 * Screen.lineHeight);
        assertEquals(2, state.cursor);
        canvas.pointerReleased(Gui.centerX, Gui.bars[0].top + 1);
        waitFor(() -> Gui.currentScreen == Inventory.getInstance());
    }

    @Test
    public void dialogTakesTextRunsItsCommandsAndFilters() throws Exception {
        boolean[] ran = {false};
        Gui.messageBox.showConfirm("Name?", () -> ran[0] = true, 0);
        // -8 removes the last character, so typing a, b then -8 leaves "a".
        key('a', 'b', -8);
        assertEquals("a", Gui.messageBox.panel.text);
        key(-7);
        assertTrue(ran[0]);
        // This box only takes digits, so 'q' is dropped and '7' is kept.
        Gui.messageBox.showText("Digits", 1, 1);
        key('q', '7');
        assertEquals("7", Gui.messageBox.panel.text);
        state.cursor = 3;
        key(-7);
        assertSame(PlayerCache.getInstance(), Gui.currentScreen);
        key(-6);
        assertNull(Gui.activeDialog);
        // Text containing a link opens no dialog at all.
        Gui.messageBox.showConfirm("see http://x", () -> ran[0] = false, 0);
        assertNull(Gui.activeDialog);
    }

    @Test
    public void nameChainSavesTheNameAndThePin() throws Exception {
        new ShortcutTask().execute();
        key(-7);
        assertEquals("", Gui.messageBox.panel.text);
        assertEquals(true, Harness.field(Gui.messageBox.panel, "focused"));
        Gui.messageBox.panel.setText("  ");
        key(-7);
        assertEquals("  ", Gui.messageBox.panel.text);
        Gui.messageBox.panel.setText("bob");
        key(-7);
        assertEquals("bob", Util.load(Settings.nameKey));
        // This second step is the pin. After typing "x", the stored pin is "5", the name stays
        // saved, and the box remains the active dialog.
        Gui.messageBox.panel.setText("x");
        key(-7);
        assertEquals("5", Util.load("pin"));
        assertEquals("bob", Settings.name);
        assertSame(Gui.messageBox, Gui.activeDialog);
    }

    @Test
    public void autoActionsToggleAndReachTheServer() throws Exception {
        new ShortcutTask().execute();
        key(-5);
        assertFalse(PollTask.stopped);
        // Waits for the first poll message to reach the harness before the second -5 stops
        // polling.
        server.expect(CommandSender.POLL);
        key(-5);
        assertTrue(PollTask.stopped);
    }

    @Test
    public void placementIsConfirmedToTheServer() throws Exception {
        // Converts the pixel position to 24-pixel tiles. For example, posX 100 gives x 4, so after
        // one step the test expects posX 120.
        int x = GameMidlet.player.posX / 24;
        int y = GameMidlet.player.posY / 24;
        open(0);
        key(-5, -7);
        DataInputStream move = server.expect(PlaceConfirmTask.MOVE);
        move.readInt();
        // Confirming without moving sends -1 as the first coordinate.
        assertEquals(-1, move.readShort());
        open(0);
        // One step right and one step down moves the player and the camera by a tile each, and
        // confirming sends the new tile coordinates.
        key(-4, -2, -5);
        assertEquals((x + 1) * 24, GameMidlet.player.posX);
        assertEquals((y + 1) * 24, Camera.getInstance().y);
        assertNull(Gui.currentScreen.leftCommand);
        key(-7);
        move = server.expect(PlaceConfirmTask.MOVE);
        assertEquals(0, move.readInt());
        assertEquals(x + 1, move.readShort());
        assertEquals(y + 1, move.readShort());
        assertEquals("Map 0", state.location);
        assertSame(state, Gui.currentScreen);
    }

    @Test
    public void craftingNamesWhatIsMissingElseCrafts() throws Exception {
        // Each 55 packet is a byte count followed by that many short pairs. This one leaves item 3
        // at 2 and items 1 and 50 at 0. The craft then names the first missing material, and each
        // later packet supplies one, until the request reaches the server.
        server.send(55, (byte) 3, (short) 3, (short) 2, (short) 1, (short) 0, (short) 50, (short) 0);
        waitFor(() -> Inventory.getMaterialStock(50) != null);
        open(1);
        key(-5);
        assertEquals(Texts.notEnoughPrefix + "Wood", shown());
        server.send(55, (byte) 1, (short) 1, (short) 1);
        waitFor(() -> Inventory.getMaterialStock(1).count == 1);
        Gui.closeDialog();
        key(-5);
        assertEquals(Texts.notEnoughPrefix + Texts.typeOneLabel + " 1", shown());
        server.send(55, (byte) 1, (short) 50, (short) 1);
        waitFor(() -> Inventory.getMaterialStock(50).count == 1);
        Gui.closeDialog();
        key(-5);
        assertEquals(1, server.expect(Workshop.CRAFT).readInt());
    }

    @Test
    public void itemsPlayersTargetsAndTextReachTheServer() throws Exception {
        server.send(55, (byte) 1, (short) 100, (short) 2);
        open(2);
        waitFor(() -> Inventory.getInstance().listLength == 1);
        key(-5);
        assertEquals(100, server.expect(GameState.USE_ITEM).readInt());
        // Sends -7, then h and i, then -7 again. The submitted text is followed by item 100 and a
        // zero byte.
        key(-7, 'h', 'i', -7);
        DataInputStream input = server.expect(Requests.SUBMIT);
        assertEquals(100, input.readInt());
        assertEquals(0, input.readByte());
        assertEquals("hi", input.readUTF());
        // Resets to the home list between the sub-cases of this test.
        home();
        open(3);
        key(-5);
        DataInputStream select = server.expect(CommandSender.SELECT);
        assertEquals(8, select.readInt());
        assertFalse(select.readBoolean());
        assertEquals("Bob", GameState.target.name);
        assertSame(PlayerCache.getInstance(), Gui.currentScreen);
        home();
        open(4);
        key(-7);
        DataInputStream target = server.expect(Requests.TARGET);
        target.readInt();
        assertEquals(8, target.readInt());
        GameState.target = null;
        // With no target set, the TARGET message carries -1 in place of a player id.
        key(-7);
        target = server.expect(Requests.TARGET);
        target.readInt();
        assertEquals(-1, target.readInt());
    }

    static UnitGroup group() {
        return FormationScreen.findGroup(9);
    }

    @Test
    public void playersAndGroupsFollowThePackets() throws Exception {
        server.send(51, 9, "Eve", (byte) 1, (short) 100, (short) 48, (short) 30, (byte) 2, (byte) 10, (short) 3, (short) 4);
        server.send(57, 9, (byte) 2);
        server.send(82, 9);
        // A formation of -1 locks the group and posts the failed text.
        server.send(84, 9, (short) -1);
        waitFor(() -> group() != null && group().locked);
        assertEquals(90, PlayerRegistry.find(9).healthPercent);
        assertSame(PlayerRegistry.find(9), group().owner);
        assertEquals(-1, group().formation);
        assertEquals(Texts.failedText, ((Object[]) Gui.floating.lastElement())[0]);
        server.send(85, 9);
        server.send(87, 9, (byte) 3);
        waitFor(() -> group() != null && group().highlighted);
        assertEquals(2, group().mode);
        // The first member's destination must fall within 25 pixels past 48 + 70 + (scale - 1) *
        // 35. At scale 2 that means 153 to 177.
        int spread = group().members[0].destX - 48 - 70 - (Screen.scale - 1) * 35;
        assertTrue(spread >= 0 && spread < 25);
        server.send(57, 9, (byte) 5);
        server.send(84, 9, (short) 3);
        // Removing player 9 also removes its group.
        server.send(53, 9);
        waitFor(() -> PlayerRegistry.find(9) == null);
        assertNull(group());
        FormationScreen screen = FormationScreen.getInstance();
        server.send(82, 7);
        server.send(86, false, "busy");
        waitFor(() -> Gui.activeDialog != null);
        assertEquals("busy", shown());
        key(-7);
        assertNull(Gui.activeDialog);
        screen.ownGroup.formation = 4;
        // A success resets the own group's formation to 0, which the test forces to 4 first, and
        // sets the camera range to a third of the width.
        server.send(86, true);
        waitFor(() -> screen.ownGroup.formation == 0);
        assertEquals(Gui.width / 3, Camera.range);
    }

    @Test
    public void gridSearchAndPanelFollowThePackets() throws Exception {
        server.send(60, (byte) 3, (byte) 1, (byte) 2, (byte) 0);
        waitFor(() -> state.grid != null);
        assertEquals(2, state.grid.cells[1]);
        key(-1);
        open(0);
        key(-7);
        server.expect(SlotFinder.SEARCH);
        // The first byte 42 gives the cell count, and only the last cell is 2, so the search finds
        // index 41 and clears the grid.
        Object[] cells = new Object[43];
        java.util.Arrays.fill(cells, (byte) 0);
        cells[0] = (byte) 42;
        cells[42] = (byte) 2;
        server.send(60, cells);
        waitFor(() -> !SlotFinder.searching);
        assertEquals(41, SlotFinder.foundIndex);
        assertNull(state.grid);
        InfoPanel panel = InfoPanel.getInstance();
        server.send(88, 8, (byte) 1, (byte) 2, 300, (short) 4);
        waitFor(() -> Gui.currentScreen == panel);
        assertEquals("Bob 1/2 300 +4", panel.rows[1]);
    }

    @Test
    public void stateFollowsThePackets() throws Exception {
        server.send(-68, (byte) 2, 40);
        server.send(58, 7, 8, (short) 5, 250, (byte) 1);
        server.send(59, 8, 7, (short) 2, (short) 6);
        server.send(91, 3, (short) 1, (short) 2, (byte) 2, (short) 1, (byte) 9, (short) 2, (short) 0);
        server.send(92, true, (short) 11);
        server.send(93, 4, 44);
        server.send(78);
        // A negative amount with a reason shows that reason in a dialog.
        server.send(58, 7, 8, (short) -1, "poor", 0, (byte) 1);
        waitFor(() -> Gui.activeDialog != null);
        assertEquals("poor", shown());
        state.refresh();
        String rows = String.join("|", state.rows);
        // refresh() rebuilds the rows from the packets above, so the checks look for substrings of
        // the joined rows.
        assertTrue(rows, rows.contains("value 250") && rows.contains("cooldown 2=40") && rows.contains("option 11") && rows.contains("token #4=44"));
        assertTrue(rows, rows.contains("pay #7>#8 5|") && rows.contains("trade #8>#7 2/6"));
        FormationScreen.getInstance().rebuild();
        assertTrue(String.join("|", FormationScreen.getInstance().rows).contains("#3 1/2: 1 2"));
        Gui.closeDialog();
        // The -69 packet opens a notice, and confirming it sends CONFIRM and closes the dialog.
        server.send(-69);
        waitFor(() -> Gui.activeDialog != null);
        key(-7);
        server.expect(NoticeAction.CONFIRM);
        assertNull(Gui.activeDialog);
    }

    @Test
    public void restartBeginsClean() throws Exception {
        GameCanvas.menuOpen = true;
        // Destroying the app must clear the packet handler, the menu flag and the player registry
        // before the class can boot it again.
        MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
        assertNull(PacketHandler.instance);
        assertFalse(GameCanvas.menuOpen);
        assertTrue(PlayerRegistry.list.isEmpty());
        midlet = server.boot("main.GameMidlet");
        canvas = (MainCanvas) Harness.canvas(midlet);
        login("alice");
        assertSame(PacketHandler.instance, Session.getInstance().listener);
    }
}
