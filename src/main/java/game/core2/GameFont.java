package game.core2;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Measures, wraps and draws text in the device font.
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

    // breaks the text at line breaks, and between words where a line gets wider than width
    public String[] wrap(String s, int width) {
        Vector lines = new Vector();
        String[] paragraphs = Util.split(s, '\n');
        for (int i = 0; i < paragraphs.length; ++i) {
            String[] words = Util.split(paragraphs[i], ' ');
            String line = words[0];
            for (int k = 1; k < words.length; ++k) {
                if (stringWidth(line + " " + words[k]) > width) {
                    lines.addElement(line);
                    line = words[k];
                } else {
                    line += " " + words[k];
                }
            }
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    // anchor 2 centres on x, 0 draws from x to the right; y is the top
    public void drawString(Graphics g, String s, int x, int y, int anchor) {
        g.setFont(font);
        g.drawString(s, x, y, Graphics.TOP | (anchor == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }
}
