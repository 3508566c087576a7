/*
 * Loads item types and icon frames once from the "item" and "icon" data tables in a static
 * initializer. It serves item lookups by id and builds blank image sheets sized to fit their
 * frames.
 */
package game.core;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class ItemRegistry {

    private static final Hashtable items = new Hashtable();
    public static IconFrame[] frames;

    static {
        // Each row holds id, kind, level, frame index and name. A malformed number fails the
        // class's static initialization.
        Vector rows = Util.readData("item");
        for (int i = 0; i < rows.size(); ++i) {
            String[] row = (String[]) rows.elementAt(i);
            BonusItem item = new BonusItem();
            item.id = Short.parseShort(row[0]);
            item.kind = Byte.parseByte(row[1]);
            item.level = Byte.parseByte(row[2]);
            item.frameIndex = Short.parseShort(row[3]);
            item.name = row[4];
            // The key is boxed as a Short, so getItem must box the same way; Short.equals compares
            // values.
            items.put(new Short(item.id), item);
        }
        // Each icon row holds sheet, x, y, width and height, and the rows keep their order as
        // frame indices.
        Vector frameRows = Util.readData("icon");
        frames = new IconFrame[frameRows.size()];
        for (int i = 0; i < frames.length; ++i) {
            String[] row = (String[]) frameRows.elementAt(i);
            frames[i] = new IconFrame();
            frames[i].sheet = Integer.parseInt(row[0]);
            frames[i].x = Integer.parseInt(row[1]);
            frames[i].y = Integer.parseInt(row[2]);
            frames[i].width = Integer.parseInt(row[3]);
            frames[i].height = Integer.parseInt(row[4]);
        }
    }

    public static GameItem getItem(short id) {
        return (GameItem) items.get(new Short(id));
    }

    // the sheet is as large as its frames reach, at the screen's scale
    public static Sheet getSheet(int index) {
        // Starting at 1 gives a sheet with no frames a 1x1 size rather than an empty image.
        int width = 1;
        int height = 1;
        for (int i = 0; i < frames.length; ++i) {
            if (frames[i].sheet == index) {
                width = Math.max(width, frames[i].x + frames[i].width);
                height = Math.max(height, frames[i].y + frames[i].height);
            }
        }
        // For example, frames (0,0,16,16) and (16,0,16,16) on one sheet give 32x16, multiplied by
        // BaseScreen.scale.
        return new Sheet(Image.createImage(width * BaseScreen.scale, height * BaseScreen.scale));
    }
}
