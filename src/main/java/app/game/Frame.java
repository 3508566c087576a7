package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * Draws boxes and the soft-key bars, and fires the command of a tapped bar.
 */
public final class Frame {

    public void drawBox(Graphics g, int x, int y, int width, int height, int style) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(0);
        g.drawRect(x, y, width - 1, height - 1);
    }

    public void drawBackground(Graphics g) {
        g.setColor(0);
        for (int i = 0; i < Ui.bars.length; ++i) {
            g.drawRect(Ui.bars[i].left, Ui.bars[i].top, Ui.bars[i].width - 1, Ui.bars[i].height - 1);
        }
    }

    public void drawCommands(Graphics g, MenuCommand left, MenuCommand right, MenuCommand middle) {
        MenuCommand[] commands = {left, middle, right};
        for (int i = 0; i < 3; ++i) {
            if (commands[i] != null) {
                Ui.font.drawString(g, commands[i].label, Ui.bars[i].left + Ui.bars[i].width / 2, Ui.bars[i].top + 2, 2);
            }
        }
    }

    // a tapped bar fires its command on the dialog, else on the screen
    public void updateCommands(MenuCommand left, MenuCommand right, MenuCommand middle) {
        MenuCommand[] commands = {left, middle, right};
        int bar = Ui.tappedBar;
        Ui.tappedBar = -1;
        if (bar >= 0 && commands[bar] != null) {
            commands[bar].fire(Ui.activeDialog != null ? Ui.activeDialog : Ui.currentScreen);
        }
    }
}
