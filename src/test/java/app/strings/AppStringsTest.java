/*
 * End-to-end JUnit tests that boot the game MIDlet in MicroEmulator, log in against a Harness
 * acting as the server, then press keys, touch the canvas and push server packets while checking
 * screens, dialogs and the bytes the client sends back. boot runs once per class and fills the
 * static server, midlet and canvas fields that every test shares. home then resets the shared
 * World singleton before each test, holding the Ui.class monitor that boot also hands to Harness.
 * restartBeginsClean destroys the MIDlet, boots a new one and reassigns midlet and canvas, so any
 * test run after it drives the new instance.
 */
package app.strings;

import static lib.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.strings.main.GameMidlet;

import java.io.DataInputStream;
import java.net.ServerSocket;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import lib.Harness;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class AppStringsTest {

    /**
     * set once in boot and shared by every test, so packets and expectations of one test go
     * through the same connection as the others.
     */
    static Harness server;
    static MIDlet midlet;
    static MainCanvas canvas;
    /**
     * the same object as World.getInstance(), so a change to cursor or rows made here is what the
     * canvas sees.
     */
    World world = World.getInstance();

    @BeforeClass
    public static void boot() throws Exception {
        server = new Harness();
        // home synchronizes on this same class while it resets the screens.
        Harness.lock = Ui.class;
        midlet = server.boot("app.strings.main.GameMidlet");
        canvas = (MainCanvas) Harness.canvas(midlet);
        login("alice");
    }

    static void login(String user) throws Exception {
        // the wait ends only once the world is the current screen and no dialog is open, so a test
        // starts from a settled state.
        server.login(user, () -> Ui.currentScreen == World.getInstance() && Ui.activeDialog == null);
    }

    @Before
    public void home() {
        // closing the dialog, reopening tab 0 and refreshing happen as one step under the lock, so
        // no other holder of Ui.class sees a half-reset screen.
        synchronized (Ui.class) {
            Ui.closeDialog();
            TabView.getInstance().setTab(new Tab(world, 0));
            world.refresh();
        }
    }

    static void key(int... keys) {
        for (int key : keys) {
            // each code goes straight to the canvas on the test thread, in the order given, with
            // no release event in between.
            canvas.keyPressed(key);
        }
    }

    void open(int entry) {
        world.cursor = entry;
        // -5 activates the entry under the cursor; for example, open(2) shows the inventory in the
        // item test.
        key(-5);
    }

    static String shown() throws ReflectiveOperationException {
        // the dialog text is read through Harness by field name, and only its first line is
        // returned.
        return ((String[]) Harness.field(Ui.inputBox, "lines"))[0];
    }

    @Test
    public void startLogsInAndSaysAnUnreachableServer() throws Exception {
        assertSame(ServerMessageHandler.instance, Connection.getInstance().listener);
        assertEquals(7, GameMidlet.player.id);
        // binding to port 0 takes a free port and closing it leaves nothing listening there, so
        // the login below cannot connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        GameMidlet.server = "localhost:" + closed.getLocalPort();
        new LoginTask("bob", "pw").execute();
        waitFor(() -> LoginScreen.getInstance().rightCommand != null);
        assertEquals(Labels.unreachableText, LoginScreen.getInstance().rows[1]);
        assertNull(Ui.activeDialog);
        // the real address comes back from the "server" system property before the retry;
        // otherwise -7 would try the closed port again.
        GameMidlet.server = System.getProperty("server");
        key(-7);
        server.accept();
        login("bob");
    }

    @Test
    public void menuKeyTogglesMuteOtherKeysAndPointerReachTheScreen() throws Exception {
        // the record store is padded to at least three records, each holding "35", the MIDP code
        // of the pound key; initStatics then reads them again, which makes 35 act as the menu key
        // below.
        RecordStore store = RecordStore.openRecordStore(Utils.STORE_PREFIX + Texts.keys[16], true);
        while (store.getNumRecords() < 3) {
            store.addRecord("35".getBytes(), 0, 2);
        }
        store.closeRecordStore();
        GameCanvas.initStatics();
        world.cursor = 0;
        // -2 moves the cursor from 0 to 1, and the menu key mutes without moving it.
        key(-2, 35);
        assertTrue(GameCanvas.muted);
        assertEquals(1, world.cursor);
        assertEquals(Labels.mutedText, ((Object[]) Ui.floating.lastElement())[0]);
        canvas.keyRepeated(35);
        assertEquals(Labels.nameLabel, Ui.activeDialog.rightCommand.label);
        key(-6);
        // once menuKey is cleared, holding 35 opens no dialog.
        GameCanvas.menuKey = 0;
        canvas.keyRepeated(35);
        assertNull(Ui.activeDialog);
        canvas.keyRepeated(-10);
        assertTrue(Ui.activeDialog instanceof RepeatTask);
        Ui.closeDialog();
        // the press lands three line heights below the top margin of 3 pixels, and the drag one
        // line lower leaves the cursor at 3.
        canvas.pointerPressed(5, 3 + 3 * Screen.lineHeight);
        canvas.pointerDragged(5, 3 + 4 * Screen.lineHeight);
        assertEquals(3, world.cursor);
        // the release falls one pixel inside the first soft key at the screen's centre and opens
        // the unit cache screen.
        canvas.pointerReleased(Ui.centerX, Ui.softKeys[0].y + 1);
        waitFor(() -> Ui.currentScreen == UnitCache.getInstance());
    }

    @Test
    public void dialogTakesTextRunsItsCommandsAndFilters() throws Exception {
        boolean[] ran = {false};
        Ui.inputBox.showConfirm("Name?", () -> ran[0] = true, 0);
        // -8 deletes the last character, so "ab" becomes "a" before -7 runs the confirm action.
        key('a', 'b', -8);
        assertEquals("a", Ui.inputBox.box.text);
        key(-7);
        assertTrue(ran[0]);
        // this dialog keeps digits only, so 'q' is dropped and just '7' is kept.
        Ui.inputBox.show("Digits", 1, 1);
        key('q', '7');
        assertEquals("7", Ui.inputBox.box.text);
        // with the cursor on entry 2, -7 opens the inventory while the dialog stays active until
        // -6 closes it.
        world.cursor = 2;
        key(-7);
        assertSame(Inventory.getInstance(), Ui.currentScreen);
        key(-6);
        assertNull(Ui.activeDialog);
        // text holding a link is never shown, so no dialog opens and the action does not run.
        Ui.inputBox.showConfirm("see http://x", () -> ran[0] = false, 0);
        assertNull(Ui.activeDialog);
    }

    @Test
    public void nameChainSavesTheNameAndTheNumber() throws Exception {
        // RepeatTask leads through a name prompt and then a number prompt.
        new RepeatTask().execute();
        key(-7);
        assertEquals("", Ui.inputBox.box.text);
        assertEquals(true, Harness.field(Ui.inputBox.box, "active"));
        // a name of spaces only is refused: -7 leaves the same text in the box and moves on to
        // nothing.
        Ui.inputBox.box.setText("  ");
        key(-7);
        assertEquals("  ", Ui.inputBox.box.text);
        Ui.inputBox.box.setText("bob");
        key(-7);
        assertEquals("bob", Utils.loadString(Profile.nameKey));
        // after the name is saved, the box is prefilled with the current Profile.index for the
        // second prompt.
        assertEquals(Integer.toString(Profile.index), Ui.inputBox.box.text);
        Ui.inputBox.box.setText("x");
        // a non-numeric "x" still leaves "5" stored under "chatIndex", and the dialog stays open.
        key(-7);
        assertEquals("5", Utils.loadString("chatIndex"));
        assertEquals("bob", Profile.name);
        assertSame(Ui.inputBox, Ui.activeDialog);
    }

    @Test
    public void autoActionsToggleAndReachTheServer() throws Exception {
        new RepeatTask().execute();
        key(-5);
        assertFalse(PollingTask.stopped);
        // the byte read is looked up, followed by a space, in the space-separated list of accepted
        // codes.
        int code = server.expect(Commands.SEND).readByte();
        assertTrue("5 7 8 15 14 3 1 2 13 ".indexOf(code + " ") >= 0);
        key(-5);
        assertTrue(PollingTask.stopped);
    }

    @Test
    public void mapMoveIsConfirmedToTheServer() throws Exception {
        // the position is kept in tiles of 24 pixels; for example, posX 240 is tile 10, and after
        // one step right posX becomes 264.
        int x = GameMidlet.player.posX / 24;
        int y = GameMidlet.player.posY / 24;
        open(0);
        // this first move goes out with -1 after the leading int.
        key(-5, -7);
        DataInputStream move = server.expect(TravelTask.MOVE);
        move.readInt();
        assertEquals(-1, move.readShort());
        open(0);
        WorldMap map = (WorldMap) Ui.currentScreen;
        // -4 and -2 step one tile right and one tile down before -5 fixes the spot, which leaves
        // only the travel command.
        key(-4, -2, -5);
        assertEquals((x + 1) * 24, GameMidlet.player.posX);
        assertEquals((y + 1) * 24, Camera.getInstance().y);
        assertEquals(Labels.travelLabel, map.rightCommand.label);
        assertNull(map.leftCommand);
        key(-7);
        move = server.expect(TravelTask.MOVE);
        // the confirmed move carries 0, then the new tile column and row.
        assertEquals(0, move.readInt());
        assertEquals(x + 1, move.readShort());
        assertEquals(y + 1, move.readShort());
        assertEquals("Map 0", world.location);
        assertSame(world, Ui.currentScreen);
    }

    @Test
    public void craftingNamesWhatIsLackingElseCrafts() throws Exception {
        // the wait below shows material 50 is known after this packet, and its count is still zero
        // at that point.
        server.send(55, (byte) 3, (short) 3, (short) 2, (short) 1, (short) 0, (short) 50, (short) 0);
        waitFor(() -> Inventory.findMaterial(50) != null);
        open(1);
        key(-5);
        assertEquals(Labels.lackingLabel + "Wood", shown());
        server.send(55, (byte) 1, (short) 1, (short) 1);
        waitFor(() -> Inventory.findMaterial(1).count == 1);
        // -6 closes the lacking message so that -5 can try again once material 1 arrives.
        key(-6, -5);
        assertEquals(Labels.lackingLabel + Labels.firstKindLabel + " 1", shown());
        server.send(55, (byte) 1, (short) 50, (short) 1);
        waitFor(() -> Inventory.findMaterial(50).count == 1);
        key(-6, -5);
        // with both materials present, crafting sends 1 and shows no dialog.
        assertEquals(1, server.expect(Crafting.CRAFT).readInt());
        assertNull(Ui.activeDialog);
    }

    @Test
    public void itemsUnitsOptionsAndTextReachTheServer() throws Exception {
        server.send(55, (byte) 1, (short) 100, (short) 2);
        open(2);
        waitFor(() -> Inventory.getInstance().listLength == 1);
        key(-5);
        assertEquals(100, server.expect(World.USE_ITEM).readInt());
        // -7 opens text input for item 100, and the typed "hi" goes out with 100 and a zero byte.
        key(-7, 'h', 'i', -7);
        DataInputStream input = server.expect(Requests.ACTION);
        assertEquals(100, input.readInt());
        assertEquals(0, input.readByte());
        assertEquals("hi", input.readUTF());
        assertNull(Ui.activeDialog);
        // home() is called by hand here to reset the screen between the three parts of this test.
        home();
        open(3);
        key(-5);
        DataInputStream select = server.expect(Commands.SELECT);
        assertEquals(8, select.readInt());
        assertFalse(select.readBoolean());
        assertEquals("Bob", World.selected.name);
        assertSame(UnitCache.getInstance(), Ui.currentScreen);
        home();
        open(4);
        key(-7);
        DataInputStream target = server.expect(Requests.TARGET);
        assertEquals(1, target.readInt());
        assertEquals(8, target.readInt());
        // with no unit selected, the same key sends -1 as the target.
        World.selected = null;
        key(-7);
        target = server.expect(Requests.TARGET);
        target.readInt();
        assertEquals(-1, target.readInt());
    }

    @Test
    public void unitsAndSkillEffectsFollowThePackets() throws Exception {
        // unit 9, "Eve", is created with 48 as its x value, which the spread check below
        // subtracts.
        server.send(51, 9, "Eve", (byte) 1, (short) 100, (short) 48, (short) 30, (byte) 2, (byte) 10, (short) 3, (short) 4);
        server.send(57, 9, (byte) 2);
        server.send(82, 9);
        server.send(84, 9, (short) -1);
        waitFor(() -> SkillPanel.findEffect(9) != null && SkillPanel.findEffect(9).active);
        assertEquals(90, Units.find(9).health);
        assertEquals(Labels.failLabel, ((Object[]) Ui.floating.lastElement())[0]);
        server.send(85, 9);
        server.send(87, 9, (byte) 3);
        waitFor(() -> SkillPanel.findEffect(9) != null && SkillPanel.findEffect(9).hidden);
        assertEquals(2, SkillPanel.findEffect(9).stage);
        // the first node must lie within 25 pixels after 48 + 70 + (scale - 1) * 35; at scale 2
        // that allows x from 153 to 177.
        int spread = SkillPanel.findEffect(9).nodes[0].x - 48 - 70 - (Screen.scale - 1) * 35;
        assertTrue(spread >= 0 && spread < 25);
        server.send(57, 9, (byte) 5);
        server.send(84, 9, (short) 3);
        // removing unit 9 also removes its skill effect.
        server.send(53, 9);
        waitFor(() -> Units.find(9) == null);
        assertNull(SkillPanel.findEffect(9));
        SkillPanel panel = SkillPanel.getInstance();
        server.send(82, 7);
        server.send(86, false, "busy");
        waitFor(() -> Ui.activeDialog != null);
        assertEquals("busy", shown());
        key(-7);
        panel.ownEffect.skillId = 4;
        server.send(86, true);
        waitFor(() -> panel.ownEffect.skillId == 0);
        // the success reply clears the player's own skill id and sets the camera margin to a third
        // of the screen width.
        assertEquals(Ui.screenWidth / 3, Camera.margin);
    }

    @Test
    public void miniMapSearchAndResultsFollowThePackets() throws Exception {
        server.send(60, (byte) 3, (byte) 1, (byte) 2, (byte) 0);
        waitFor(() -> world.miniMap != null);
        key(-1);
        assertNull(world.miniMap);
        open(0);
        key(-7);
        server.expect(MapSearch.SEARCH);
        // element 0 holds the count 42, followed by 42 cell bytes; only the last cell holds 2, so
        // the search reports zero-based index 41.
        Object[] cells = new Object[43];
        cells[0] = (byte) 42;
        for (int i = 1; i < 43; ++i) {
            cells[i] = (byte) (i == 42 ? 2 : 0);
        }
        server.send(60, cells);
        waitFor(() -> !MapSearch.searching);
        assertEquals(41, MapSearch.foundIndex);
        InfoDialog info = InfoDialog.getInstance();
        server.send(88, 8, (byte) 1, (byte) 2, 300, (short) 4);
        waitFor(() -> Ui.currentScreen == info);
        assertEquals("Bob 1/2 300 +4", info.rows[1]);
    }

    @Test
    public void worldFollowsThePackets() throws Exception {
        server.send(-68, (byte) 2, 40);
        server.send(58, 7, 8, (short) 5, 250, (byte) 1);
        server.send(59, 8, 7, (short) 2, (short) 6);
        server.send(91, 3, (short) 1, (short) 2, (byte) 2, (short) 1, (byte) 9, (short) 2, (short) 0);
        server.send(92, true, (short) 11);
        server.send(93, 4, 44);
        server.send(78);
        server.send(58, 7, 8, (short) -1, "poor", 0, (byte) 1);
        waitFor(() -> Ui.activeDialog != null);
        assertEquals("poor", shown());
        world.refresh();
        // the rows are joined with "|" so that one contains check can span the end of one row and
        // the start of the next.
        String rows = String.join("|", world.rows);
        assertTrue(rows.contains("coins 250 gems 0 bonus 11|mode 2=40") && rows.contains("update #4=44"));
        assertTrue(rows.contains("pay #7>#8 5|") && rows.contains("trade #8>#7 2/6"));
        SkillPanel.getInstance().reset();
        // reset rebuilds the panel rows from the skill data sent in packet 91.
        assertTrue(String.join("|", SkillPanel.getInstance().rows).contains("#3 1/2: 1 2"));
        Ui.closeDialog();
        // this packet raises a dialog, and -7 answers it with a CONFIRM request.
        server.send(-69);
        waitFor(() -> Ui.activeDialog != null);
        key(-7);
        server.expect(ConfirmTask.CONFIRM);
        assertNull(Ui.activeDialog);
    }

    @Test
    public void restartBeginsClean() throws Exception {
        GameCanvas.muted = true;
        // destroyApp(true) ends the MIDlet unconditionally; the asserts that follow check that
        // handler, mute flag, polling and unit list are all reset.
        MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
        assertNull(ServerMessageHandler.instance);
        assertFalse(GameCanvas.muted);
        assertTrue(PollingTask.stopped);
        assertTrue(Units.list.isEmpty());
        // the new midlet and canvas replace the static ones, so tests that run afterwards use this
        // instance.
        midlet = server.boot("app.strings.main.GameMidlet");
        canvas = (MainCanvas) Harness.canvas(midlet);
        login("alice");
        assertSame(ServerMessageHandler.instance, Connection.getInstance().listener);
    }
}
