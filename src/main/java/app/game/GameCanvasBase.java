/*
 * Canvas base that forwards paint, pointer and key events to overridable hooks, and handles one
 * special key code that is read from a record store when the class loads. Pressing that key
 * toggles sound and never reaches onKeyPressed. Repeating it opens settings. keyCode and
 * soundEnabled are static, so every instance shares them, and initStatics and clears both reset
 * them to false and 0.
 */
package app.game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public abstract class GameCanvasBase extends Canvas {

    public static boolean soundEnabled;
    public static int keyCode;

    static {
        Static.regClass(47);
        // This runs once at class load, so the stored key code is in place before any instance
        // handles a key.
        initStatics();
    }

    public int getWidth() {
        return super.getWidth();
    }

    public int getHeight() {
        return super.getHeight();
    }

    protected final void paint(final Graphics graphics) {
        render(graphics);
    }

    protected final void pointerDragged(final int n, final int n2) {
        onPointerDragged(n, n2);
    }

    protected final void pointerPressed(final int n, final int n2) {
        onPointerPressed(n, n2);
    }

    protected final void pointerReleased(final int n, final int n2) {
        onPointerReleased(n, n2);
    }

    protected void onPointerDragged(final int n, final int n2) {
    }

    protected void onPointerPressed(final int n, final int n2) {
    }

    protected void onPointerReleased(final int n, final int n2) {
    }

    protected abstract void render(final Graphics graphics);

    protected final void keyPressed(final int n) {
        // The stored key is consumed here: it flips soundEnabled and runs a SoundTask with the new
        // state.
        if (n == GameCanvasBase.keyCode) {
            GameCanvasBase.soundEnabled = !GameCanvasBase.soundEnabled;
            new SoundTask(GameCanvasBase.soundEnabled).execute();
        } else {
            this.onKeyPressed(n);
        }
    }

    protected final void keyReleased(final int n) {
        onKeyReleased(n);
    }

    protected final void keyRepeated(final int n) {
        if (n != GameCanvasBase.keyCode) {
            // Settings open when the repeated key is the stored key, or when no key is stored (0)
            // and the code is -10. Any other repeat is dropped, and no hook sees repeats.
            if (GameCanvasBase.keyCode != 0 || n != -10) {
                return;
            }
        }
        new SettingsTask().execute();
    }

    protected void onKeyPressed(final int n) {
    }

    protected void onKeyReleased(final int n) {
    }

    public static void initStatics() {
        GameCanvasBase.soundEnabled = false;
        GameCanvasBase.keyCode = 0;
        try {
            // the key code is kept as text in the third record of the store
            // The store is opened with create set to false, and the key is read only when the
            // store holds exactly three records; it is closed even when the read fails.
            final RecordStore store = RecordStore.openRecordStore(Util.STORE_PREFIX + EncodedStrings.stringListG[16], false);
            try {
                if (store != null && store.getNumRecords() == 3) {
                    // The record bytes are turned into a String with the platform default charset
                    // before parsing. A missing store, any other RecordStoreException or a
                    // non-numeric record leaves keyCode at 0.
                    GameCanvasBase.keyCode = Integer.parseInt(new String(store.getRecord(3)));
                }
            } finally {
                if (store != null) {
                    store.closeRecordStore();
                }
            }
        } catch (NumberFormatException ex) {
        } catch (RecordStoreException ex2) {
        }
    }

    /**
     * Returns the flags to the same defaults initStatics() starts from.
     */
    public static void clears() {
        GameCanvasBase.soundEnabled = false;
        GameCanvasBase.keyCode = 0;
    }
}
