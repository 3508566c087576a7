/*
 * Loads the item definitions and icon regions once, when the class is initialised, from the "item"
 * and "icon" data rows. Items are kept in a hashtable keyed by their Short id, so getItem returns
 * null for an unknown id. getSheet makes a blank image large enough to cover every icon region of
 * one sheet, scaled by Screen.scale.
 */
package app.text;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class ItemDatabase {

    private static final Hashtable items = new Hashtable();
    public static IconRegion[] icons;

    static {
        Vector rows = Util.readData("item");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            ItemDefinition item = new ItemDefinition();
            // The columns are id, type, level, icon index and name. A malformed number throws
            // here, which makes class initialisation fail with ExceptionInInitializerError.
            item.id = Short.parseShort(row[0]);
            item.type = Byte.parseByte(row[1]);
            item.level = Byte.parseByte(row[2]);
            item.iconIndex = Short.parseShort(row[3]);
            item.name = row[4];
            // A repeated id replaces the earlier definition.
            items.put(new Short(item.id), item);
        }
        Vector iconRows = Util.readData("icon");
        // Each array index equals the position of its row in the icon data.
        icons = new IconRegion[iconRows.size()];
        for (int i = 0; i < icons.length; ++i) {
            String[] row = (String[]) iconRows.elementAt(i);
            icons[i] = new IconRegion();
            icons[i].sheet = Integer.parseInt(row[0]);
            icons[i].x = Integer.parseInt(row[1]);
            icons[i].y = Integer.parseInt(row[2]);
            icons[i].width = Integer.parseInt(row[3]);
            icons[i].height = Integer.parseInt(row[4]);
        }
    }

    public static ItemDefinition getItem(short id) {
        return (ItemDefinition) items.get(new Short(id));
    }

    public static Sheet getSheet(int index) {
        // Starting at 1 keeps a sheet with no regions at a 1x1 image; example: regions at x 0 and
        // x 16, each 16 wide, give width 32, and a scale of 2 makes it 64.
        int width = 1;
        int height = 1;
        for (int i = 0; i < icons.length; ++i) {
            if (icons[i].sheet == index) {
                width = Math.max(width, icons[i].x + icons[i].width);
                height = Math.max(height, icons[i].y + icons[i].height);
            }
        }
        return new Sheet(Image.createImage(width * Screen.scale, height * Screen.scale));
    }
}
