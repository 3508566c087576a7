/*
 * Abstract MIDP canvas that routes the platform's paint, pointer and key callbacks into
 * overridable hooks and captures one configurable key to flip a global debug flag. The platform
 * callbacks are final, so subclasses must implement paintCanvas and override the on* hooks
 * instead. The toggle key is loaded from a record store when the class loads, and clears resets
 * both statics to their defaults.
 */
package game.core2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public abstract class BaseCanvas extends Canvas {
   public static boolean debugMode;
   public static int toggleKey;

   static {
      // initStatics runs at class load, so toggleKey is read from storage before any key event
      // arrives.
      Static.regClass(47);
      initStatics();
   }

   @Override
   public int getWidth() {
      return super.getWidth();
   }

   @Override
   public int getHeight() {
      return super.getHeight();
   }

   @Override
   protected final void paint(final Graphics graphics) {
      this.paintCanvas(graphics);
   }

   @Override
   protected final void pointerDragged(final int x, final int y) {
      this.onPointerDragged(x, y);
   }

   @Override
   protected final void pointerPressed(final int x, final int y) {
      this.onPointerPressed(x, y);
   }

   @Override
   protected final void pointerReleased(final int x, final int y) {
      this.onPointerReleased(x, y);
   }

   protected void onPointerDragged(final int x, final int y) {
   }

   protected void onPointerPressed(final int x, final int y) {
   }

   protected void onPointerReleased(final int x, final int y) {
   }

   protected abstract void paintCanvas(final Graphics graphics);

   @Override
   protected final void keyPressed(final int keyCode) {
      // A press of the toggle key is consumed here: it flips debugMode, runs a ToggleTask with the
      // new value, and never reaches onKeyPressed.
      if (keyCode == toggleKey) {
         debugMode = !debugMode;
         new ToggleTask(debugMode).execute();
         return;
      }
      this.onKeyPressed(keyCode);
   }

   @Override
   protected final void keyReleased(final int keyCode) {
      this.onKeyReleased(keyCode);
   }

   @Override
   protected final void keyRepeated(final int keyCode) {
      // Repeats never reach a subclass hook. When no toggle key is stored (0), a repeat of key
      // code -10 also triggers HoldKeyTask.
      if (keyCode == toggleKey || (toggleKey == 0 && keyCode == -10)) {
         new HoldKeyTask().execute();
      }
   }

   protected void onKeyPressed(final int keyCode) {
   }

   protected void onKeyReleased(final int keyCode) {
   }

   public static void initStatics() {
      BaseCanvas.debugMode = false;
      BaseCanvas.toggleKey = 0;
      try {
         final RecordStore store = RecordStore.openRecordStore(Util.STORE_PREFIX + EncodedStrings.listZ[16], false);
         try {
            // The key is read only when the store holds exactly three records, and it comes from
            // record 3. A missing store makes openRecordStore with false throw, and that exception
            // is swallowed.
            if (store != null && store.getNumRecords() == 3) {
               final byte[] record = store.getRecord(3);
               // Record bytes are parsed as decimal text. A non-numeric record leaves toggleKey at
               // 0, and the store is closed all the same.
               BaseCanvas.toggleKey = Integer.parseInt(new String(record));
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

   public static void clears() {
      BaseCanvas.debugMode = false;
      BaseCanvas.toggleKey = 0;
   }

}
