/*
 * Drives the game MIDlet end to end inside MicroEmulator, with a Harness playing the server: tests
 * press keys, touch the canvas and push packets, then check screens, dialogs, player fields and
 * the requests the client writes. The static server, midlet and canvas are filled once by boot and
 * shared by every test. home, run before each test while holding the Gui.class monitor, closes any
 * dialog, restores scene 0 of the World singleton and updates it. restartBeginsClean tears the
 * MIDlet down and boots a fresh one, reassigning the static fields that later tests use.
 */
package app.text;

import static lib.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.text.main.GameMidlet;

import java.io.DataInputStream;
import java.net.ServerSocket;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import lib.Harness;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class AppTextTest {

    /**
     * one Harness for the whole class; every test sends packets and expects requests on the
     * connection that boot opened.
     */
    static Harness server;
    static MIDlet midlet;
    static MainCanvas canvas;
    /**
     * the World singleton, so setting cursor here changes what the canvas acts on.
     */
    World world = World.getInstance();

    @BeforeClass
    public static void boot() throws Exception {
        server = new Harness();
        // home takes this same monitor while it resets the scene.
        Harness.lock = Gui.class;
        midlet = server.boot("app.text.main.GameMidlet");
        canvas = (MainCanvas) Harness.canvas(midlet);
        login("alice");
    }

    static void login(String user) throws Exception {
        // login counts as done only when the world is showing and no dialog is open.
        server.login(user, () -> Gui.currentScreen == World.getInstance() && Gui.activeDialog == null);
    }

    @Before
    public void home() {
        // closing the dialog, restoring scene 0 and updating the world run as one block under
        // Gui.class, so other holders of that monitor never see them half done.
        synchronized (Gui.class) {
            Gui.closeDialog();
            SceneManager.getInstance().restore(new SceneState(world, 0));
            world.update();
        }
    }

    static void key(int... keys) {
        for (int key : keys) {
            // codes reach keyPressed on the test thread, in order, with no key release in between.
            canvas.keyPressed(key);
        }
    }

    // opens the entry of the game view's menu
    void open(int entry) {
        world.cursor = entry;
        key(-5);
    }

    static Effect effect(int actorId) {
        // returns null once the actor has no effect, which the tests check after removing actor 9.
        return ActivityScreen.findEffect(actorId);
    }

    // the first line of the dialog's text
    static String shown() throws ReflectiveOperationException {
        return ((String[]) Harness.field(Gui.inputDialog, "lines"))[0];
    }

    @Test
    public void startLogsInAndSaysAnUnreachableServer() throws Exception {
        assertSame(PacketHandler.instance, Network.getInstance().listener);
        assertEquals(7, GameMidlet.player.id);
        // port 0 picks a free port, and closing the socket right away leaves nothing listening
        // there, so the login attempt fails to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        GameMidlet.server = "localhost:" + closed.getLocalPort();
        new LoginAction("bob", "pw").execute();
        waitFor(() -> LoginScreen.getInstance().rightCommand != null);
        assertSame(LoginScreen.getInstance(), Gui.currentScreen);
        assertEquals(Lang.unreachableText, LoginScreen.getInstance().rows[1]);
        assertNull(Gui.activeDialog);
        // the working address is restored from the "server" property before -7 retries, then
        // accept takes the new connection.
        GameMidlet.server = System.getProperty("server");
        key(-7);
        server.accept();
        login("bob");
    }

    @Test
    public void menuKeyMutesOtherKeysAndPointerReachTheScreen() throws Exception {
        // at least three records of "35" are stored, 35 being the MIDP pound key code; initStatics
        // re-reads them, so 35 becomes the menu key.
        RecordStore store = RecordStore.openRecordStore(Util.STORE_PREFIX + StringTables.listSeven[16], true);
        while (store.getNumRecords() < 3) {
            store.addRecord("35".getBytes(), 0, 2);
        }
        store.closeRecordStore();
        GameCanvas.initStatics();
        world.cursor = 0;
        // -2 moves the cursor from 0 to 1, and the menu key then mutes without moving it.
        key(-2);
        assertEquals(1, world.cursor);
        key(35);
        assertTrue(GameCanvas.muted);
        assertEquals(1, world.cursor);
        assertEquals(Lang.mutedText, ((Object[]) Gui.floating.lastElement())[0]);
        // holding the menu key opens a dialog whose right command is the name label, and -6 closes
        // it.
        canvas.keyRepeated(35);
        assertEquals(Lang.nameLabel, Gui.activeDialog.rightCommand.label);
        key(-6);
        assertNull(Gui.activeDialog);
        // with menuKey cleared, holding 35 opens nothing, while holding -10 opens the quick menu.
        GameCanvas.menuKey = 0;
        canvas.keyRepeated(35);
        assertNull(Gui.activeDialog);
        canvas.keyRepeated(-10);
        assertTrue(Gui.activeDialog instanceof QuickMenuAction);
        Gui.closeDialog();
        // a press three line heights below the 3-pixel top margin puts the cursor on entry 2;
        // releasing one pixel inside the first soft bar opens the inventory.
        canvas.pointerPressed(5, 3 + 3 * Screen.lineHeight);
        assertEquals(2, world.cursor);
        canvas.pointerReleased(Gui.centerX, Gui.softBars[0].top + 1);
        waitFor(() -> Gui.currentScreen == Inventory.getInstance());
    }

    @Test
    public void dialogTakesTextRunsItsCommandsAndFilters() throws Exception {
        boolean[] ran = {false};
        Gui.inputDialog.showConfirm("Name?", () -> ran[0] = true, 0);
        // -8 erases the last letter, leaving "a", and -7 then runs the confirm action.
        key('a', 'b', -8);
        assertEquals("a", Gui.inputDialog.box.text);
        key(-7);
        assertTrue(ran[0]);
        // this dialog accepts digits only, so 'q' is ignored.
        Gui.inputDialog.showMessage("Digits", 1, 1);
        key('q', '7');
        assertEquals("7", Gui.inputDialog.box.text);
        // with the cursor on 3, -7 opens the actor cache while the dialog stays up until -6.
        world.cursor = 3;
        key(-7);
        assertSame(ActorCache.getInstance(), Gui.currentScreen);
        key(-6);
        assertNull(Gui.activeDialog);
        // a message containing a link is not shown at all and its action does not run.
        Gui.inputDialog.showConfirm("see http://x", () -> ran[0] = false, 0);
        assertNull(Gui.activeDialog);
    }

    @Test
    public void nameChainSavesTheNameAndTheNumber() throws Exception {
        // the quick menu's first step asks for a name and the next one for an interval.
        new QuickMenuAction().execute();
        key(-7);
        assertEquals("", Gui.inputDialog.box.text);
        assertEquals(true, Harness.field(Gui.inputDialog.box, "focused"));
        // a name made only of spaces is refused: the text stays and no save happens.
        Gui.inputDialog.box.setText("  ");
        key(-7);
        assertEquals("  ", Gui.inputDialog.box.text);
        Gui.inputDialog.box.setText("bob");
        key(-7);
        assertEquals("bob", Util.loadString(Settings.nameKey));
        // once "bob" is saved, the box is prefilled with the current interval.
        assertEquals(Integer.toString(Settings.interval), Gui.inputDialog.box.text);
        // "x" is not a number, yet "5" is what the test expects under "chatInterval", with the
        // dialog still open.
        Gui.inputDialog.box.setText("x");
        key(-7);
        assertEquals("5", Util.loadString("chatInterval"));
        assertEquals("bob", Settings.name);
        assertSame(Gui.inputDialog, Gui.activeDialog);
    }

    @Test
    public void autoActionsToggleAndReachTheServer() throws Exception {
        new QuickMenuAction().execute();
        key(-5);
        assertFalse(IdleTicker.stopped);
        int code = server.expect(Requests.IDLE).readByte();
        // the code byte is searched for, with a trailing space, in the space-separated list of
        // allowed codes.
        assertTrue("5 7 8 15 14 3 1 2 13 ".indexOf(code + " ") >= 0);
        key(-5);
        assertTrue(IdleTicker.stopped);
    }

    @Test
    public void townPlacementIsConfirmedToTheServer() throws Exception {
        // positions are in 24-pixel tiles; posX 240 gives tile 10, and one step right makes posX
        // 264.
        int x = GameMidlet.player.posX / 24;
        int y = GameMidlet.player.posY / 24;
        open(0);
        // this placement goes out with -1 after the int and leaves posX on its starting tile, a
        // check that holds only if the player starts on a tile boundary.
        key(-5, -7);
        DataInputStream place = server.expect(PlacementConfirmAction.PLACE);
        place.readInt();
        assertEquals(-1, place.readShort());
        assertEquals(x * 24, GameMidlet.player.posX);
        open(0);
        TownScreen town = (TownScreen) Gui.currentScreen;
        // -4 and -2 move one tile right and one down, and -5 fixes the spot, leaving only the
        // confirm command.
        key(-4, -2, -5);
        assertEquals((x + 1) * 24, GameMidlet.player.posX);
        assertEquals((y + 1) * 24, Camera.getInstance().y);
        assertEquals(Lang.confirmLabel, town.rightCommand.label);
        assertNull(town.leftCommand);
        key(-7);
        place = server.expect(PlacementConfirmAction.PLACE);
        // the confirmed placement sends 0, then the new tile column and row.
        assertEquals(0, place.readInt());
        assertEquals(x + 1, place.readShort());
        assertEquals(y + 1, place.readShort());
        assertEquals("Town 0", world.location);
        assertSame(world, Gui.currentScreen);
    }

    @Test
    public void craftingNamesWhatIsMissingElseCrafts() throws Exception {
        // after this packet the wait shows material 50 exists, still with count 0.
        server.send(55, (byte) 3, (short) 3, (short) 2, (short) 1, (short) 0, (short) 50, (short) 0);
        waitFor(() -> Inventory.findMaterial(50) != null);
        open(1);
        key(-5);
        assertEquals(Lang.missingText + "Wood", shown());
        server.send(55, (byte) 1, (short) 1, (short) 1);
        waitFor(() -> Inventory.findMaterial(1).count == 1);
        // the missing text is closed directly so that -5 can retry once material 1 has a count.
        Gui.closeDialog();
        key(-5);
        assertEquals(Lang.missingText + Lang.firstTypeLabel + " 1", shown());
        server.send(55, (byte) 1, (short) 50, (short) 1);
        waitFor(() -> Inventory.findMaterial(50).count == 1);
        Gui.closeDialog();
        key(-5);
        // with both materials present, -5 crafts, sending 1, and leaves no dialog open.
        assertEquals(1, server.expect(Workshop.CRAFT).readInt());
        assertNull(Gui.activeDialog);
    }

    @Test
    public void itemsActorsAbilitiesAndTextReachTheServer() throws Exception {
        server.send(55, (byte) 1, (short) 100, (short) 2);
        open(2);
        waitFor(() -> Inventory.getInstance().listLength == 1);
        key(-5);
        assertEquals(100, server.expect(World.REMOVE_ITEM).readInt());
        // -7 opens input for item 100; "hi" then goes out after 100 and a zero byte.
        key(-7, 'h', 'i', -7);
        DataInputStream input = server.expect(ActionService.INPUT);
        assertEquals(100, input.readInt());
        assertEquals(0, input.readByte());
        assertEquals("hi", input.readUTF());
        assertNull(Gui.activeDialog);
        // home() is called again here so each part starts from scene 0.
        home();
        open(3);
        key(-5);
        DataInputStream select = server.expect(Requests.SELECT);
        assertEquals(8, select.readInt());
        assertFalse(select.readBoolean());
        assertEquals("Bob", World.target.name);
        assertSame(ActorCache.getInstance(), Gui.currentScreen);
        home();
        open(4);
        key(-7);
        DataInputStream ability = server.expect(ActionService.ABILITY);
        assertEquals(1, ability.readInt());
        assertEquals(8, ability.readInt());
        // with no target, the ability request carries -1 in place of the actor id.
        World.target = null;
        key(-7);
        ability = server.expect(ActionService.ABILITY);
        ability.readInt();
        assertEquals(-1, ability.readInt());
    }

    @Test
    public void actorsAndEffectsFollowThePackets() throws Exception {
        // actor 9, "Eve", is created with x 48, the value the spread check subtracts.
        server.send(51, 9, "Eve", (byte) 1, (short) 100, (short) 48, (short) 30, (byte) 2, (byte) 10, (short) 3, (short) 4);
        server.send(57, 9, (byte) 2);
        server.send(82, 9);
        server.send(84, 9, (short) -1);
        waitFor(() -> effect(9) != null && effect(9).done);
        Actor eve = ActorRegistry.find(9);
        assertEquals(90, eve.hpPercent);
        // one part is attached to Eve, and the effect belongs to her with no item, shown as -1.
        assertEquals(1, eve.parts.size());
        assertSame(eve, effect(9).owner);
        assertEquals(-1, effect(9).itemId);
        assertEquals(Lang.missText, ((Object[]) Gui.floating.lastElement())[0]);
        server.send(85, 9);
        server.send(87, 9, (byte) 3);
        waitFor(() -> effect(9) != null && effect(9).caught);
        assertEquals(2, effect(9).phase);
        // the first segment must fall in the 25 pixels after 48 + 70 + (scale - 1) * 35; at scale
        // 3, that is x from 188 to 212.
        int spread = effect(9).segments[0].x - 48 - 70 - (Screen.scale - 1) * 35;
        assertTrue(spread >= 0 && spread < 25);
        server.send(57, 9, (byte) 5);
        server.send(84, 9, (short) 3);
        // removing actor 9 also removes its effect.
        server.send(53, 9);
        waitFor(() -> ActorRegistry.find(9) == null);
        assertNull(effect(9));
        ActivityScreen screen = ActivityScreen.getInstance();
        server.send(82, 7);
        server.send(86, false, "busy");
        waitFor(() -> Gui.activeDialog != null);
        assertEquals("busy", shown());
        key(-7);
        assertNull(Gui.activeDialog);
        screen.ownEffect.itemId = 4;
        server.send(86, true);
        waitFor(() -> screen.ownEffect.itemId == 0);
        // a successful reply clears the own effect's item id and sets the camera offset to a third
        // of the screen width.
        assertEquals(Gui.screenWidth / 3, Camera.offset);
    }

    @Test
    public void gridSearchAndResultsFollowThePackets() throws Exception {
        server.send(60, (byte) 3, (byte) 1, (byte) 2, (byte) 0);
        waitFor(() -> world.grid != null);
        // the packet carries a count of 3, then cells 1, 2 and 0, so cells[1] is 2.
        assertEquals(2, world.grid.cells[1]);
        key(-1);
        assertNull(world.grid);
        open(0);
        key(-7);
        server.expect(SlotSearch.SEARCH);
        // entry 0 is the count 42 and 42 cell bytes follow; only the last one is 2, giving
        // zero-based result 41.
        Object[] cells = new Object[43];
        cells[0] = (byte) 42;
        for (int i = 1; i < 43; ++i) {
            cells[i] = (byte) (i == 42 ? 2 : 0);
        }
        server.send(60, cells);
        waitFor(() -> !SlotSearch.pending);
        assertEquals(41, SlotSearch.result);
        // the search reply sets the result without bringing the grid back.
        assertNull(world.grid);
        ResultDialog results = ResultDialog.getInstance();
        server.send(88, 8, (byte) 1, (byte) 2, 300, (short) 4);
        waitFor(() -> Gui.currentScreen == results);
        assertEquals("Bob 1/2 300 +4", results.rows[1]);
    }

    @Test
    public void worldStateFollowsThePackets() throws Exception {
        server.send(-68, (byte) 2, 40);
        server.send(58, 7, 8, (short) 5, 250, (byte) 1);
        server.send(59, 8, 7, (short) 2, (short) 6);
        server.send(91, 3, (short) 1, (short) 2, (byte) 2, (short) 1, (byte) 9, (short) 2, (short) 0);
        server.send(92, true, (short) 11);
        server.send(93, 4, 44);
        server.send(78);
        server.send(58, 7, 8, (short) -1, "poor", 0, (byte) 1);
        waitFor(() -> Gui.activeDialog != null);
        assertEquals("poor", shown());
        // health 250 and event value 11 come from packets 58 and 92 sent above.
        assertEquals(250, GameMidlet.player.health);
        assertEquals(11, GameMidlet.player.eventValue);
        world.update();
        // joining with "|" lets one contains check cover the end of a row and the start of the
        // next.
        String rows = String.join("|", world.rows);
        assertTrue(rows, rows.contains("status 2=40") && rows.contains("event 11") && rows.contains("values #4=44"));
        assertTrue(rows, rows.contains("skill #7>#8 5|") && rows.contains("trade #8>#7 2/6"));
        ActivityScreen.getInstance().reset();
        // reset rebuilds the activity rows from the data in packet 91.
        assertTrue(String.join("|", ActivityScreen.getInstance().rows).contains("#3 1/2: 1 2"));
        Gui.closeDialog();
        // this packet opens a dialog, which -7 answers with a CONFIRM request before closing it.
        server.send(-69);
        waitFor(() -> Gui.activeDialog != null);
        key(-7);
        server.expect(ConfirmAction.CONFIRM);
        assertNull(Gui.activeDialog);
    }

    @Test
    public void restartBeginsClean() throws Exception {
        GameCanvas.muted = true;
        // destroyApp(true) stops the MIDlet unconditionally, and the asserts below check that
        // handler, mute flag, ticker and actor list are reset.
        MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
        assertNull(PacketHandler.instance);
        assertFalse(GameCanvas.muted);
        assertTrue(IdleTicker.stopped);
        assertTrue(ActorRegistry.list.isEmpty());
        // the statics are replaced, so any test that runs later talks to this new instance.
        midlet = server.boot("app.text.main.GameMidlet");
        canvas = (MainCanvas) Harness.canvas(midlet);
        login("alice");
        assertSame(PacketHandler.instance, Network.getInstance().listener);
    }
}
