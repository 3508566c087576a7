/*
 * Draws panels, the three-part soft-key bar and its labels, and fires the soft key whose bar was
 * tapped.
 */
package game.core;

import javax.microedition.lcdui.Graphics;

public final class Painter {

    public void drawPanel(Graphics g, int x, int y, int width, int height, int style) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(0);
        // The width - 1 and height - 1 keep the border inside the filled area.
        g.drawRect(x, y, width - 1, height - 1);
    }

    public void drawBar(Graphics g) {
        g.setColor(0);
        for (int i = 0; i < 3; ++i) {
            // Each third spans from its area's top to the bottom of the screen.
            g.drawRect(i * Ui.width / 3, Ui.softKeyAreas[i].top, Ui.width / 3 - 1, Ui.height - Ui.softKeyAreas[i].top - 1);
        }
    }

    public void drawSoftKeys(Graphics g, SoftKey left, SoftKey right, SoftKey middle) {
        // Left, middle and right map to areas 0, 1 and 2, whatever the parameter order.
        SoftKey[] keys = {left, middle, right};
        for (int i = 0; i < 3; ++i) {
            if (keys[i] != null) {
                // Labels are placed at 1/6, 3/6 and 5/6 of the width.
                Ui.font.draw(g, keys[i].label, (2 * i + 1) * Ui.width / 6, Ui.softKeyAreas[i].top + 2, 2);
            }
        }
    }

    // a tapped bar fires its key on the dialog, else on the screen
    public void updateSoftKeys(SoftKey left, SoftKey right, SoftKey middle) {
        SoftKey[] keys = {left, middle, right};
        int bar = Ui.tappedBar;
        // Cleared before firing, so one tap fires a key only once.
        Ui.tappedBar = -1;
        if (bar >= 0 && keys[bar] != null) {
            keys[bar].fire(Ui.activeDialog != null ? Ui.activeDialog : Ui.currentScreen);
        }
    }
}
