/*
 * Draws the fixed look of panels and soft keys, and turns a soft-key tap recorded in Ui.tappedKey
 * into a command. Indexes 0, 1 and 2 mean left, middle and right both when drawing and when
 * firing, matching Ui.softKeys.
 */
package app.strings;

import javax.microedition.lcdui.Graphics;

/**
 * Draws panels and the soft keys, and fires the command of a tapped soft key.
 */
public final class Skin {

    public void drawPanel(Graphics g, int x, int y, int width, int height, int style) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(0);
        // The border uses width - 1 and height - 1 so its right and bottom edges stay inside the
        // filled area.
        g.drawRect(x, y, width - 1, height - 1);
    }

    public void drawBar(Graphics g) {
        g.setColor(0);
        g.drawLine(0, Ui.softKeys[0].y, Ui.screenWidth, Ui.softKeys[0].y);
    }

    public void drawCommands(Graphics g, Command left, Command right, Command middle) {
        Command[] commands = {left, middle, right};
        for (int i = 0; i < 3; ++i) {
            if (commands[i] != null) {
                // Each label is centred on its key's third, two pixels below the bar line; a null
                // command leaves that key blank.
                Ui.font.drawString(g, commands[i].label, Ui.softKeys[i].x + Ui.softKeys[i].width / 2, Ui.softKeys[i].y + 2, 2);
            }
        }
    }

    public void updateCommands(Command left, Command right, Command middle) {
        Command[] commands = {left, middle, right};
        int key = Ui.tappedKey;
        // Clearing the tap before firing makes each tap fire at most once. An open dialog receives
        // the command ahead of the current screen.
        Ui.tappedKey = -1;
        if (key >= 0 && commands[key] != null) {
            commands[key].fire(Ui.activeDialog != null ? Ui.activeDialog : Ui.currentScreen);
        }
    }
}
