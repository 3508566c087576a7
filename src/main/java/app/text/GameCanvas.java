/*
 * Abstract MIDP canvas that routes paint, pointer and key events to overridable hooks and
 * intercepts one stored menu key. Pressing that key flips the shared muted flag and runs
 * MuteAction with the new value instead of calling keyDown; a repeat of it runs QuickMenuAction.
 * Loading the class registers it and runs initStatics, which resets both statics and then reads
 * the menu key from a record store; clears resets them without touching storage.
 */
package app.text;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public abstract class GameCanvas extends Canvas {
public static boolean muted;
public static int menuKey;

static {
	Static.regClass(47);
    initStatics();
}

public int getWidth() {
return super.getWidth();
}

public int getHeight() {
return super.getHeight();
}

protected final void paint(final Graphics graphics) {
paintScreen(graphics);
        }

protected final void pointerDragged(final int n, final int n2) {
dragTo(n, n2);
}

protected final void pointerPressed(final int n, final int n2) {
pressAt(n, n2);
}

protected final void pointerReleased(final int n, final int n2) {
releaseAt(n, n2);
}

protected void dragTo(final int n, final int n2) {
}

protected void pressAt(final int n, final int n2) {
}

protected void releaseAt(final int n, final int n2) {
}

protected abstract void paintScreen(final Graphics graphics);

protected final void keyPressed(final int n) {
        if (n == GameCanvas.menuKey) {
                GameCanvas.muted = !GameCanvas.muted;
                new MuteAction(GameCanvas.muted).execute();
                return;
        }
keyDown(n);
}

protected final void keyReleased(final int n) {
keyUp(n);
        }

protected final void keyRepeated(final int n) {
// With no stored menu key (0), repeat code -10 also opens the quick menu.
if (n == GameCanvas.menuKey || (GameCanvas.menuKey == 0 && n == -10)) {
new QuickMenuAction().execute();
}
}

protected void keyDown(final int n) {
}

protected void keyUp(final int n) {
}

public static void initStatics() {
muted = false;
menuKey = 0;
try {
// With createIfNecessary false, a missing store throws a RecordStoreException subclass, caught
// below, so menuKey stays 0.
final RecordStore store = RecordStore.openRecordStore(Util.STORE_PREFIX + StringTables.listSeven[16], false);
// A key is loaded only when the store holds exactly three records, from record 3. A parse failure
// leaves menuKey at 0, and the store is closed all the same.
try {
if (store != null && store.getNumRecords() == 3) {
final byte[] record = store.getRecord(3);
GameCanvas.menuKey = Integer.parseInt(new String(record));
}
} finally {
if (store != null) {
store.closeRecordStore();
}
}
}
catch (NumberFormatException ex) {
}
catch (RecordStoreException ex2) {}
}

public static void clears() {
    muted = false;
    menuKey = 0;
}
}
