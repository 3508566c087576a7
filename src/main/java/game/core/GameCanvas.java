/*
 * Passes MIDP canvas callbacks to overridable hooks and keeps a pause toggle in static state.
 * Painting goes to render, pointer events go to onPress, onDrag and onRelease, and key presses go
 * to onKey unless they match pauseKey. A match flips paused and runs a PauseTask instead.
 * initStatics loads pauseKey from a record store when the class loads.
 */
package game.core;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public abstract class GameCanvas extends Canvas {

	public static boolean paused;
	public static int pauseKey;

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
		render(graphics);
	}
	
	protected final void pointerDragged(int x, int y){
		onDrag(x, y);
	}
	protected void onDrag(int x, int y) {}
	
	protected final void pointerPressed(int x, int y){
		onPress(x, y);
	}
	protected void onPress(int x, int y){}
	
	protected final void pointerReleased(int x, int y){
		onRelease(x, y);
	}
	protected void onRelease(int x, int y) {}

	protected abstract void render(Graphics graphics);

	/**
	 * With no stored key, pauseKey is 0, so only a key code of 0 toggles pause; the pause key
	 * never reaches onKey.
	 */
	protected final void keyPressed(final int keyCode) {
		if (keyCode == pauseKey) {
			paused = !paused;
			new PauseTask(paused).execute();
			return;
		}
		onKey(keyCode);
	}

	protected final void keyReleased(final int keyCode) {
		onKeyUp(keyCode);
	}


	protected final void keyRepeated(final int keyCode) {
		// Repeats of the pause key, or of code -10 while pauseKey is 0, run a HoldKeyTask; other
		// repeats are dropped.
		if (keyCode == pauseKey || (pauseKey == 0 && keyCode == -10)) {
			new HoldKeyTask().execute();
		}
	}

	protected void onKey(final int keyCode) {

	}

	protected void onKeyUp(final int keyCode) {

	}

	public static void initStatics() {
		paused = false;
		pauseKey = 0;
		RecordStore keyStore;
		try {
			keyStore = RecordStore.openRecordStore(Util.STORE_PREFIX + StringTables.zoneList[16], false);
			try {
				// The key is read only when the store holds exactly three records, from record 3
				// as decimal text; a missing store or unparsable text leaves it 0.
				if (keyStore != null && keyStore.getNumRecords() == 3) {
					pauseKey = Integer.parseInt(new String(keyStore
							.getRecord(3)));
				}
			} finally {
				if (keyStore != null) {
					keyStore.closeRecordStore();
				}
			}
		} catch (NumberFormatException e) {

		} catch (RecordStoreException e) {

		}
	}

	public static void clears() {
		paused = false;
		pauseKey = 0;
	}
}
