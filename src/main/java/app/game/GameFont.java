package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Measures, wraps and draws text in the device font.
 */
public final class GameFont {

    private final Font font;
    public final int height;

    public GameFont(final Font font) {
        this.font = font;
        this.height = font.getHeight();
    }

    public final int stringWidth(final String s) {
        return font.stringWidth(s);
    }

    /**
     * Breaks the text at line breaks and between words, so that no line is wider than width
     * unless one word is.
     */
    public final String[] wrap(final String s, final int width) {
        final Vector lines = new Vector();
        final String[] paragraphs = Util.split(s, '\n');
        for (int i = 0; i < paragraphs.length; ++i) {
            final String[] words = Util.split(paragraphs[i], ' ');
            String line = words[0];
            for (int k = 1; k < words.length; ++k) {
                if (stringWidth(line + " " + words[k]) > width) {
                    lines.addElement(line);
                    line = words[k];
                } else {
                    line = line + " " + words[k];
                }
            }
            lines.addElement(line);
        }
        final String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    // anchor 0 draws from x to the right, 1 ends at x, 2 centres on x; y is the top
    public final void drawString(final Graphics g, final String s, final int x, final int y, final int anchor) {
        g.setFont(font);
        g.drawString(s, x, y, Graphics.TOP | (anchor == 2 ? Graphics.HCENTER : anchor == 1 ? Graphics.RIGHT : Graphics.LEFT));
    }
}
