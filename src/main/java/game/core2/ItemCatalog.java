/*
 * Loads two tables from the data file once, when the class is first used. Item rows (id, kind,
 * amount, icon index, name) go into a hash table keyed by the id as a Short. Icon rows (sheet,
 * source x, y, width, height) go into an array in row order. getTemplate looks an item up by that
 * key and gives null for an unknown id.
 */
package game.core2;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The items and icons listed in the data file.
 */
public final class ItemCatalog {

    private static final Hashtable templates = new Hashtable();
    public static IconFrame[] icons;

    static {
        Vector rows = Util.readData("item");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            ItemTemplate item = new ItemTemplate();
            // A malformed number throws NumberFormatException here, during class initialisation.
            item.itemId = Short.parseShort(row[0]);
            item.kind = Byte.parseByte(row[1]);
            item.amount = Byte.parseByte(row[2]);
            item.iconIndex = Short.parseShort(row[3]);
            item.name = row[4];
            // A later row with the same id replaces the earlier one.
            templates.put(new Short(item.itemId), item);
        }
        Vector iconRows = Util.readData("icon");
        icons = new IconFrame[iconRows.size()];
        for (int i = 0; i < icons.length; ++i) {
            String[] row = (String[]) iconRows.elementAt(i);
            icons[i] = new IconFrame();
            icons[i].sheet = Integer.parseInt(row[0]);
            icons[i].srcX = Integer.parseInt(row[1]);
            icons[i].srcY = Integer.parseInt(row[2]);
            icons[i].width = Integer.parseInt(row[3]);
            icons[i].height = Integer.parseInt(row[4]);
        }
    }

    public static ItemTemplate getTemplate(short id) {
        return (ItemTemplate) templates.get(new Short(id));
    }

    // the sheet is as large as its icons reach, at the screen's scale
    public static Sheet getSheet(int index) {
        // Starting at 1 keeps the image at least 1 by 1 when no icon uses the sheet. For example,
        // icons at (0,0,16,16) and (16,0,16,16) give 32 by 16, or 64 by 32 at scale 2.
        int width = 1;
        int height = 1;
        for (int i = 0; i < icons.length; ++i) {
            if (icons[i].sheet == index) {
                width = Math.max(width, icons[i].srcX + icons[i].width);
                height = Math.max(height, icons[i].srcY + icons[i].height);
            }
        }
        // The image is new and blank, so nothing is drawn on it here.
        return new Sheet(Image.createImage(width * Scene.scale, height * Scene.scale));
    }
}
