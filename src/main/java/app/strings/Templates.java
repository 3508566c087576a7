/*
 * Loads the data file's item rows and icon rows once, in a static initialiser. Items go into a
 * table keyed by id and icons into an array. get looks an item up by id. getSheet builds a blank
 * image big enough for every icon that names the given sheet, scaled by Screen.scale.
 */
package app.strings;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The items and icons listed in the data file.
 */
public final class Templates {

    /**
     * Keyed by Short, so a lookup must box the id as a Short to match.
     */
    private static final Hashtable items = new Hashtable();
    public static IconFrame[] icons;

    static {
        Vector rows = Utils.readData("item");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            SkillTemplate item = new SkillTemplate();
            // Item rows are id, type, amount, icon index and name. A missing or non-numeric field
            // throws, which fails class initialisation.
            item.id = Short.parseShort(row[0]);
            item.type = Byte.parseByte(row[1]);
            item.amount = Byte.parseByte(row[2]);
            item.iconIndex = Short.parseShort(row[3]);
            item.name = row[4];
            items.put(new Short(item.id), item);
        }
        rows = Utils.readData("icon");
        // Row order gives each icon's array index. The fields are sheet id, source x, source y,
        // width and height.
        icons = new IconFrame[rows.size()];
        for (int i = 0; i < icons.length; ++i) {
            String[] row = (String[]) rows.elementAt(i);
            icons[i] = new IconFrame();
            icons[i].sheetId = Integer.parseInt(row[0]);
            icons[i].srcX = Integer.parseInt(row[1]);
            icons[i].srcY = Integer.parseInt(row[2]);
            icons[i].width = Integer.parseInt(row[3]);
            icons[i].height = Integer.parseInt(row[4]);
        }
    }

    public static Template get(short id) {
        // Returns null for an unknown id.
        return (Template) items.get(new Short(id));
    }

    public static Sheet getSheet(int index) {
        // Starts at 1 by 1 so that a sheet with no icons still gets a valid image.
        int width = 1;
        int height = 1;
        for (int i = 0; i < icons.length; ++i) {
            if (icons[i].sheetId == index) {
                width = Math.max(width, icons[i].srcX + icons[i].width);
                height = Math.max(height, icons[i].srcY + icons[i].height);
            }
        }
        // The size reaches the furthest right and bottom icon edges. Icons at 0,0 and 16,0, each
        // 16 by 16, give 32 by 16, and scale 2 turns that into a 64 by 32 image.
        return new Sheet(Image.createImage(width * Screen.scale, height * Screen.scale));
    }
}
