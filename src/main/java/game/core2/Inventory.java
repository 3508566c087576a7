/*
 * Keeps a shared static list of stock entries (an id and a count) and a singleton screen that
 * lists the equipment among them. setStock adds an entry for a new id or overwrites the count of
 * an existing one, so each id appears at most once. update rebuilds the rows and keeps the
 * matching templates in shown, in the same order, so the cursor indexes both alike.
 */
package game.core2;

import java.util.Vector;

/**
 * What the player holds, and the screen that lists the equipment among it.
 */
public final class Inventory extends SceneBase {

    static final Vector stocks = new Vector();
    private static Inventory instance;
    private final Vector shown = new Vector();

    private Inventory() {
        title = Texts.inventoryTitle;
        leftCommand = new Command(Texts.backLabel, BACK);
        rightCommand = new Command(Texts.useLabel, 1);
        centerCommand = new Command(Texts.writeLabel, 2);
    }

    public static Inventory getInstance() {
        if (instance == null) {
            instance = new Inventory();
        }
        return instance;
    }

    /**
     * Both lookups scan the same list by id and give null when it is absent.
     */
    public static StockEntry findItem(int id) {
        return find(id);
    }

    public static StockEntry findEquipment(int id) {
        return find(id);
    }

    private static StockEntry find(int id) {
        for (int i = 0; i < stocks.size(); ++i) {
            if (((StockEntry) stocks.elementAt(i)).id == id) {
                return (StockEntry) stocks.elementAt(i);
            }
        }
        return null;
    }

    public static ItemInfo getEquipment(int id) {
        return ItemCatalog.getTemplate((short) id);
    }

    public static void setStock(int id, int count) {
        StockEntry stock = find(id);
        if (stock == null) {
            stocks.addElement(new StockEntry(id, count));
        } else {
            // Replaces the count rather than adding to it. A count of 0 keeps the entry, and
            // update then hides it.
            stock.count = count;
        }
    }

    public void update() {
        shown.removeAllElements();
        Vector list = new Vector();
        for (int i = 0; i < stocks.size(); ++i) {
            StockEntry stock = (StockEntry) stocks.elementAt(i);
            // For example, id 150 with count 3 and a template named Sword shows as "Sword x3". Id
            // 99, count 0 or an id without a template is left out.
            if (stock.id >= 100 && stock.count > 0 && getEquipment(stock.id) != null) {
                shown.addElement(getEquipment(stock.id));
                list.addElement(getEquipment(stock.id).name + " x" + stock.count);
            }
        }
        // Every row goes in the list part, so the cursor can rest on any of them and its index
        // matches shown.
        setRows(list, new Vector());
        super.update();
    }

    // 1 uses the item under the cursor, 2 asks for a text to send with it
    public void onKey(int n, int n2) {
        // The size check matters when nothing is shown: setRows then leaves the cursor at 0 with
        // shown empty.
        if ((n == 1 || n == 2) && cursor < shown.size()) {
            ItemInfo item = (ItemInfo) shown.elementAt(cursor);
            if (n == 1) {
                new DeferredCallTask(item).execute();
            } else {
                Screen.inputDialog.showConfirm(Texts.writePrompt, new CommandTask(item.itemId, (byte) 0), 0);
            }
        } else {
            super.onKey(n, n2);
        }
    }
}
