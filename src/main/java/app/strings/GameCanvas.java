/*
 * Connects the MIDP Canvas to subclasses. Paint, pointer and key events are forwarded to
 * overridable hooks that do nothing by default. The stored menu key is the exception: it flips the
 * static muted flag and runs a ToggleTask instead of reaching onKeyPress. That key is read from a
 * record store once, when the class loads.
 */
package app.strings;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public abstract class GameCanvas extends Canvas
{
	/**
	 * Shared by every canvas. Both initStatics and clears reset it to false.
	 */
	public static boolean muted;
	public static int menuKey;
	
	public GameCanvas() {
	}

	public int getWidth()
	{
		return super.getWidth();
	}

	public int getHeight()
	{
		return super.getHeight();
	}
	
	protected final void paint(Graphics g)
	{
		render(g);
	}

	protected final void pointerDragged(int x, int y)
	{
		onDrag(x, y);
	}

	protected final void pointerPressed(int x, int y)
	{
		onPress(x, y);
	}

	protected final void pointerReleased(int x, int y)
	{
		onRelease(x, y);
	}
	
	protected void onDrag(int x, int y)
	{
	}
	
	protected void onPress(int x, int y)
	{
	}
	
	protected void onRelease(int x, int y)
	{
	}

	protected abstract void render(Graphics g1);

	/**
	 * While menuKey is still 0, a key code of 0 also counts as the menu key.
	 */
	protected final void keyPressed(int keycode)
	{
		if(keycode == menuKey)
		{
			muted = !muted;
			new ToggleTask(muted).execute();
		}
		else
		{
			onKeyPress(keycode);
		}
	}

	protected final void keyReleased(int keycode)
	{
		onKeyRelease(keycode);
	}

	/**
	 * RepeatTask runs only for the menu key, or for code -10 when no menu key is stored. Every
	 * other repeat is dropped, and no hook receives it.
	 */
	protected final void keyRepeated(int keycode)
	{
		if (keycode == menuKey || (menuKey == 0x0 && keycode == -10))
		{
			new RepeatTask().execute();
		}
	}
	
	protected void onKeyPress(int keycode)
	{
	}
	
	protected void onKeyRelease(int keycode)
	{
	}

	static
	{
		Static.regClass(47);
		initStatics();
	}

	public static void initStatics()
	{
		muted = false;
		menuKey = 0;
		try
		{
			// Opening with createIfNecessary false throws when the store does not exist. The
			// RecordStoreException catch absorbs this, so menuKey stays 0.
			RecordStore store = RecordStore.openRecordStore(Utils.STORE_PREFIX + Texts.keys[16], false);
			// The menu key is read only when the store holds exactly three records, from record 3
			// as decimal text. Any failure keeps 0, and the store is closed all the same.
			try
			{
				if (store != null && store.getNumRecords() == 3)
				{
					byte[] record = store.getRecord(3);
					menuKey = Integer.parseInt(new String(record));
				}
			}
			finally
			{
				if (store != null)
				{
					store.closeRecordStore();
				}
			}
		}
		catch (NumberFormatException e)
		{
		}
		catch (RecordStoreException e)
		{
		}
	}

	/**
	 * Resets both statics without reading the record store.
	 */
	public static void clears()
	{
		muted = false;
		menuKey = 0;
	}
}
