/*
 * The inventory screen over a static stock table of id and amount pairs. setStock fills the table,
 * and update lists the held entries that ItemRegistry knows. The use and write keys act on the
 * item under the cursor.
 */
package game.core;

import java.util.Vector;

public final class Inventory extends ScreenBase {

    /**
     * Static, so stock survives the screen; shared by resource and item ids.
     */
    static final Vector stocks = new Vector();
    private static Inventory instance;
    /**
     * Parallel to the listed rows, so the cursor index picks the item.
     */
    private final Vector shown = new Vector();

    private Inventory() {
        title = Texts.inventoryTitle;
        leftKey = new SoftKey(Texts.backLabel, BACK);
        middleKey = new SoftKey(Texts.useLabel, 1);
        rightKey = new SoftKey(Texts.writeLabel, 2);
    }

    public static Inventory getInstance() {
        if (instance == null) {
            instance = new Inventory();
        }
        return instance;
    }

    public static StockEntry findResource(int id) {
        // Resources and items share one table, so this is the same lookup as findItem.
        return findItem(id);
    }

    public static StockEntry findItem(int id) {
        for (int i = 0; i < stocks.size(); ++i) {
            if (((StockEntry) stocks.elementAt(i)).id == id) {
                return (StockEntry) stocks.elementAt(i);
            }
        }
        return null;
    }

    public static GameItem getItemType(int id) {
        return ItemRegistry.getItem((short) id);
    }

    public static void setStock(int id, int amount) {
        StockEntry stock = findItem(id);
        if (stock == null) {
            // An unknown id gets a new entry. An amount of 0 keeps the entry, but update hides it.
            stocks.addElement(new StockEntry(id, amount));
        } else {
            stock.amount = amount;
        }
    }

    // lists the held items (ids from 100) that the registry knows
    public void update() {
        shown.removeAllElements();
        Vector list = new Vector();
        for (int i = 0; i < stocks.size(); ++i) {
            StockEntry stock = (StockEntry) stocks.elementAt(i);
            // The same three checks decide both shown and the row list, so the two stay in step.
            if (stock.id >= 100 && stock.amount > 0 && getItemType(stock.id) != null) {
                shown.addElement(getItemType(stock.id));
                list.addElement(getItemType(stock.id).name + " x" + stock.amount);
            }
        }
        setRows(list, new Vector());
        super.update();
    }

    // 1 opens the item under the cursor, 2 asks for a text to send with it
    public void handleKey(int keyCode, int params) {
        // The cursor < shown.size() check keeps the key on a listed item; any other key or
        // position goes to the base class.
        if ((keyCode == 1 || keyCode == 2) && cursor < shown.size()) {
            GameItem item = (GameItem) shown.elementAt(cursor);
            if (keyCode == 1) {
                new ActionTask(item).execute();
            } else {
                Ui.messageDialog.showWithCallback(Texts.writePrompt, new SendActionTask(item.id, (byte) 0), 0);
            }
        } else {
            super.handleKey(keyCode, params);
        }
    }
}
