/*
 * Keeps the player's stock counts in a static list, updated by setStock, and as a singleton screen
 * lists each held item with its count. update rebuilds the rows and the parallel shown list on
 * every tick, so the cursor indexes shown. Command 1 uses the selected item, and command 2 asks
 * for confirmation before a SubmitTask with its id.
 */
package unnamed;

import java.util.Vector;

/** What the player holds, and the screen that lists the items among it. */
public final class Inventory extends Activatable {

    static final Vector stocks = new Vector();
    private static Inventory instance;
    /**
     * Items in the same order as the rows, so the cursor index picks the matching item.
     */
    private final Vector shown = new Vector();

    private Inventory() {
        title = Texts.inventoryTitle;
        leftCommand = new Command(Texts.backLabel, BACK);
        centerCommand = new Command(Texts.useLabel, 1);
        rightCommand = new Command(Texts.writeLabel, 2);
    }

    public static Inventory getInstance() {
        if (instance == null) {
            instance = new Inventory();
        }
        return instance;
    }

    public static Stock getMaterialStock(int id) {
        // Same lookup as getResourceStock; both search the single stocks list.
        return getResourceStock(id);
    }

    public static Stock getResourceStock(int id) {
        // Linear search that returns the first match, or null when the id has no stock.
        for (int i = 0; i < stocks.size(); ++i) {
            if (((Stock) stocks.elementAt(i)).id == id) {
                return (Stock) stocks.elementAt(i);
            }
        }
        return null;
    }

    public static Item getResource(int id) {
        return ItemCatalog.getItem((short) id);
    }

    public static void setStock(int id, int count) {
        Stock stock = getResourceStock(id);
        if (stock == null) {
            // A new id is appended and an existing one is overwritten, not added to, so counts are
            // absolute.
            stocks.addElement(new Stock(id, count));
        } else {
            stock.count = count;
        }
    }

    public void update() {
        shown.removeAllElements();
        Vector list = new Vector();
        for (int i = 0; i < stocks.size(); ++i) {
            Stock stock = (Stock) stocks.elementAt(i);
            // Only ids of 100 and above with a positive count and a catalog entry are listed; a
            // stock with id 42, or with count 0, is hidden.
            if (stock.id >= 100 && stock.count > 0 && getResource(stock.id) != null) {
                shown.addElement(getResource(stock.id));
                list.addElement(getResource(stock.id).name + " x" + stock.count);
            }
        }
        setRows(list, new Vector());
        super.update();
    }

    public void handleCommand(int n, int n2) {
        // The cursor check covers an empty list or a cursor past the last item.
        if ((n == 1 || n == 2) && cursor < shown.size()) {
            Item item = (Item) shown.elementAt(cursor);
            if (n == 1) {
                new ItemTask(item).execute();
            } else {
                Gui.messageBox.showConfirm(Texts.writePrompt, new SubmitTask(item.itemId, (byte) 0), 0);
            }
        } else {
            super.handleCommand(n, n2);
        }
    }
}
