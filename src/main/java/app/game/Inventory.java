/*
 * Keeps the held stocks as id and count pairs in one shared list, and lists on its screen those
 * that are items known to the catalog. setStock adds or updates a stock. update rebuilds the rows
 * and the parallel shown list together, so a cursor index picks the same item in both. Use runs a
 * SelectItemTask; Write opens a text dialog that ends in a ConfirmTask.
 */
package app.game;

import java.util.Vector;

/**
 * What the player holds, and the screen that lists the items among it.
 */
public final class Inventory extends PlayerCanvasBase {

    static final Vector stocks = new Vector();
    private static Inventory instance;
    private final Vector shown = new Vector();

    private Inventory() {
        title = Texts.inventoryTitle;
        cancelCommand = new MenuCommand(Texts.backLabel, BACK);
        selectCommand = new MenuCommand(Texts.useLabel, 1);
        okCommand = new MenuCommand(Texts.writeLabel, 2);
    }

    public static Inventory getInstance() {
        if (instance == null) {
            instance = new Inventory();
        }
        return instance;
    }

    /**
     * findMaterial and findItem both search the same list by id.
     */
    public static Stock findMaterial(int id) {
        return find(id);
    }

    public static Stock findItem(int id) {
        return find(id);
    }

    private static Stock find(int id) {
        for (int i = 0; i < stocks.size(); ++i) {
            if (((Stock) stocks.elementAt(i)).id == id) {
                return (Stock) stocks.elementAt(i);
            }
        }
        return null;
    }

    public static Item getItemInfo(int id) {
        return ItemCatalog.getItem((short) id);
    }

    /**
     * Each id appears once: setting 105 to 3 and then to 0 leaves one stock of 0, which the list
     * hides.
     */
    public static void setStock(int id, int count) {
        Stock stock = find(id);
        if (stock == null) {
            stocks.addElement(new Stock(id, count));
        } else {
            stock.count = count;
        }
    }

    // lists the held items (ids from 100) that the catalog knows
    public void update() {
        shown.removeAllElements();
        Vector list = new Vector();
        for (int i = 0; i < stocks.size(); ++i) {
            Stock stock = (Stock) stocks.elementAt(i);
            // Ids below 100, empty stocks and ids without a catalog entry are left off the list.
            if (stock.id >= 100 && stock.count > 0 && getItemInfo(stock.id) != null) {
                shown.addElement(getItemInfo(stock.id));
                list.addElement(getItemInfo(stock.id).name + " x" + stock.count);
            }
        }
        setRows(list, new Vector());
        super.update();
    }

    // 1 uses the item under the cursor, 2 asks for a text to send with it
    public void onCommand(int n, int n2) {
        // With nothing shown the cursor stays at 0, so the size check stops Use and Write from
        // running.
        if ((n == 1 || n == 2) && cursor < shown.size()) {
            Item item = (Item) shown.elementAt(cursor);
            if (n == 1) {
                new SelectItemTask(item).execute();
            } else {
                Ui.inputDialog.showWithCallback(Texts.writePrompt, new ConfirmTask(item.id, (byte) 0), 0);
            }
        } else {
            super.onCommand(n, n2);
        }
    }
}
