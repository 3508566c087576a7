/*
 * Wraps a device font to measure, wrap and draw text at a fixed TOP anchor.
 */
package app.strings;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Measures, wraps and draws text; anchor 0 draws from x, 2 centres on x.
 */
public final class GameFont {

    private final Font font;
    public final int height;

    public GameFont(Font font) {
        this.font = font;
        this.height = font.getHeight();
    }

    public int stringWidth(String s) {
        return font.stringWidth(s);
    }

    /**
     * Greedy wrap: words join the current line while the joined text fits the width, otherwise the
     * line is kept and the word starts the next one.
     */
    public String[] wrap(String s, int width) {
        Vector lines = new Vector();
        String[] words = Utils.split(s, ' ');
        String line = words[0];
        for (int k = 1; k < words.length; ++k) {
            if (stringWidth(line + " " + words[k]) > width) {
                lines.addElement(line);
                // A single word wider than the width still becomes its own line; it is never
                // split.
                line = words[k];
            } else {
                line += " " + words[k];
            }
        }
        lines.addElement(line);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    public void drawString(Graphics g, String s, int x, int y, int anchor) {
        g.setFont(font);
        // Anchor 2 centres on x; any other value draws from x at the left.
        g.drawString(s, x, y, Graphics.TOP | (anchor == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }
}
