/*
 * Adapts the platform Canvas to the game's screens. Painting and pointer events are forwarded to
 * hooks that subclasses can override. Key presses are routed by a configurable menu key, and key
 * repeats on that key start a shortcut task. The menu key and the menu-open flag are shared static
 * state. The static initializer registers the class and loads the menu key from a record store,
 * while clears() only resets both values.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public abstract class GameCanvas extends Canvas
{
    public GameCanvas()
    {
        super();
    }

    public int getWidth()
    {
        return super.getWidth();
    }

    public int getHeight()
    {
        return super.getHeight();
    }

    protected final void paint(final Graphics g)
    {
        paintScreen(g);
    }

    protected final void pointerDragged(final int x, final int y)
    {
        onDrag(x, y);
    }

    protected final void pointerPressed(final int x, final int y)
    {
        onPress(x, y);
    }

    protected final void pointerReleased(final int x, final int y)
    {
        onRelease(x, y);
    }
	
	

    protected abstract void paintScreen(Graphics g);

    protected void onDrag(int x, int y)
    {
	
    }

    protected void onPress(int x, int y)
	{
    }

    protected void onRelease(int x, int y)
	{
    }

    /**
     * Pressing the menu key flips menuOpen and passes the new state to a MenuToggleTask. Every
     * other key goes to onKeyAction.
     */
    protected final void keyPressed(final int key)
    {
        if (key == menuKey)
        {
            menuOpen = !menuOpen;
            new MenuToggleTask(menuOpen).execute();
        }
        else
        {
            onKeyAction(key);
        }
    }

    protected final void keyReleased(final int key)
    {
        onKeyRelease(key);
    }

    protected final void keyRepeated(final int key)
    {
        // Only a repeat of the menu key starts the shortcut. When no menu key is set (0), key code
        // -10 is used in its place. Repeats of any other key are ignored.
        if (key == menuKey || menuKey == 0 && key == -10)
        {
            new ShortcutTask().execute();
        }
    }

    protected void onKeyAction(final int key)
    {
    }

    protected void onKeyRelease(final int key)
    {
    }

	/**
	 * Shared static state. clears() and initStatics() reset it to these defaults.
	 */
	public static boolean menuOpen = false;
	
    public static int menuKey = 0;
    
    /**
     * Registers the class under id 46+1 (47) and loads the statics once, when the class is first
     * initialized.
     */
    static
    {
        Static.regClass(47);
        initStatics();
    }

    /**
     * Resets both fields, then reads the menu key from the named store if it already exists. The
     * key is taken from record 3, and only when the store holds exactly three records; the
     * record's bytes are parsed as a decimal integer. A missing store or text that does not parse
     * leaves menuKey at 0.
     */
    public static void initStatics()
    {
        menuOpen = false;
        menuKey = 0;
        try
        {
            final RecordStore store = RecordStore.openRecordStore(Util.STORE_PREFIX + StringTables.seventhList[16], false);
            try
            {
                if (store != null && store.getNumRecords() == 3)
                {
                    final byte[] value = store.getRecord(3);
                    menuKey = Integer.parseInt(new String(value));
                }
            }
            // The store is closed whenever it was opened, even when the read fails.
            finally
            {
                if (store != null)
                {
                    store.closeRecordStore();
                }
            }
        }
        catch (NumberFormatException ex) {}
        catch (RecordStoreException ex2) {}
    }

    /**
     * Resets the shared state without reading the record store, unlike initStatics().
     */
    public static void clears()
    {
        menuOpen = false;
        menuKey = 0;
    }
}
