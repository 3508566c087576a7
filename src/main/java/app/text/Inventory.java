/*
 * Singleton screen over a static list of id-and-count entries. setEntry adds an entry or
 * overwrites its count. update lists only entries whose id is 100 or more, whose count is above 0
 * and whose item definition exists, and it keeps the matching items in shown so that the cursor
 * index maps onto them. Command 1 removes the item under the cursor, and command 2 opens a text
 * prompt that submits with that item's id.
 */
package app.text;

import java.util.Vector;

public final class Inventory extends SceneBase {

    /**
     * Shared by the screen and the static helpers, in insertion order; nothing here removes an
     * entry, and a count of 0 only hides it.
     */
    static final Vector entries = new Vector();
    private static Inventory instance;
    /**
     * Rebuilt on each update in step with the displayed rows, so cursor i refers to the i-th
     * listed item.
     */
    private final Vector shown = new Vector();

    private Inventory() {
        title = Lang.inventoryTitle;
        leftCommand = new SoftKey(Lang.backLabel, BACK);
        middleCommand = new SoftKey(Lang.useLabel, 1);
        rightCommand = new SoftKey(Lang.writeLabel, 2);
    }

    public static Inventory getInstance() {
        if (instance == null) {
            instance = new Inventory();
        }
        return instance;
    }

    /**
     * The same lookup as findItem.
     */
    public static InventoryEntry findMaterial(int id) {
        return findItem(id);
    }

    public static InventoryEntry findItem(int id) {
        for (int i = 0; i < entries.size(); ++i) {
            if (((InventoryEntry) entries.elementAt(i)).id == id) {
                return (InventoryEntry) entries.elementAt(i);
            }
        }
        return null;
    }

    public static Item getItemInfo(int id) {
        return ItemDatabase.getItem((short) id);
    }

    /**
     * Example: setEntry(150, 3) and then setEntry(150, 0) leave one entry with count 0, which is
     * hidden from the list.
     */
    public static void setEntry(int id, int count) {
        InventoryEntry entry = findItem(id);
        if (entry == null) {
            entries.addElement(new InventoryEntry(id, count));
        } else {
            entry.count = count;
        }
    }

    public void update() {
        shown.removeAllElements();
        Vector list = new Vector();
        for (int i = 0; i < entries.size(); ++i) {
            InventoryEntry entry = (InventoryEntry) entries.elementAt(i);
            // Example: id 50 is skipped for being below 100, id 120 with count 0 is skipped, and
            // id 120 with count 4 and name "Rope" shows as "Rope x4".
            if (entry.id >= 100 && entry.count > 0 && getItemInfo(entry.id) != null) {
                shown.addElement(getItemInfo(entry.id));
                list.addElement(getItemInfo(entry.id).name + " x" + entry.count);
            }
        }
        setRows(list, new Vector());
        super.update();
    }

    // 1 removes (uses) the item under the cursor, 2 asks for a text to send with it
    public void keyAction(int n, int n2) {
        // The cursor check also covers a cursor left beyond a list that has shrunk.
        if ((n == 1 || n == 2) && cursor < shown.size()) {
            Item item = (Item) shown.elementAt(cursor);
            if (n == 1) {
                new RemoveItemAction(item).execute();
            } else {
                // The prompt submits with the item's id and action type byte 0.
                Gui.inputDialog.showConfirm(Lang.writePrompt, new ActionSubmit(item.id, (byte) 0), 0);
            }
        } else {
            super.keyAction(n, n2);
        }
    }
}
