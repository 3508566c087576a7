/*
 * Keeps the player's item counts in a shared static list and shows, as a screen, only the items
 * that pass a filter. The shown list runs parallel to the rows, so the cursor index selects both
 * the row and its template. setStack is how server updates reach the list; update must run to
 * refresh the screen.
 */
package app.strings;

import java.util.Vector;

/**
 * What the player holds, and the screen that lists the items among it.
 */
public final class Inventory extends ActiveScreen {

    /**
     * Static, so the network handlers and every screen read the same counts.
     */
    static final Vector stacks = new Vector();
    private static Inventory instance;
    /**
     * Rebuilt by update in row order; onCommand relies on it matching the rows.
     */
    private final Vector shown = new Vector();

    private Inventory() {
        title = Labels.inventoryTitle;
        leftCommand = new Command(Labels.backLabel, BACK);
        middleCommand = new Command(Labels.useLabel, 1);
        rightCommand = new Command(Labels.writeLabel, 2);
    }

    public static Inventory getInstance() {
        if (instance == null) {
            instance = new Inventory();
        }
        return instance;
    }

    /**
     * Delegates to findItem; materials and items share one list.
     */
    public static Stack findMaterial(int id) {
        return findItem(id);
    }

    /**
     * Linear scan returning the first stack with that id, or null when none matches.
     */
    public static Stack findItem(int id) {
        for (int i = 0; i < stacks.size(); ++i) {
            if (((Stack) stacks.elementAt(i)).id == id) {
                return (Stack) stacks.elementAt(i);
            }
        }
        return null;
    }

    public static Template getItemInfo(int id) {
        return Templates.get((short) id);
    }

    /**
     * A count of 0 is stored and the stack is kept, not removed.
     */
    public static void setStack(int id, int count) {
        Stack stack = findItem(id);
        if (stack == null) {
            stacks.addElement(new Stack(id, count));
        } else {
            stack.count = count;
        }
    }

    public void update() {
        shown.removeAllElements();
        Vector list = new Vector();
        for (int i = 0; i < stacks.size(); ++i) {
            Stack stack = (Stack) stacks.elementAt(i);
            Template item = getItemInfo(stack.id);
            // With stacks (5,10), (101,3) and (102,0), only 101 passes: ids below 100, empty
            // stacks and ids without a template are left out.
            if (stack.id >= 100 && stack.count > 0 && item != null) {
                shown.addElement(item);
                list.addElement(item.name + " x" + stack.count);
            }
        }
        setRows(list, new Vector());
        super.update();
    }

    // 1 uses the item, 2 sends a text with it
    public void onCommand(int n, int n2) {
        // The cursor check keeps an empty or shrunken list from indexing past the shown items.
        if ((n == 1 || n == 2) && cursor < shown.size()) {
            Template item = (Template) shown.elementAt(cursor);
            if (n == 1) {
                new ItemTask(item).execute();
            } else {
                // The text is typed first; the ActionTask carries the item id with a 0 byte.
                Ui.inputBox.showConfirm(Labels.writePrompt, new ActionTask(item.id, (byte) 0), 0);
            }
        } else {
            super.onCommand(n, n2);
        }
    }
}
