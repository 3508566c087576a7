/*
 * Draws panels, the three soft-key bars and their labels, and fires the command of a bar that was
 * tapped. Commands are indexed left, centre, right, which matches Gui.bars and Gui.tappedBar.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Skin {

    public void drawPanel(Graphics g, int x, int y, int width, int height, int style) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(0);
        // Using width - 1 and height - 1 keeps the outline inside the filled area.
        g.drawRect(x, y, width - 1, height - 1);
    }

    public void drawBar(Graphics g) {
        g.setColor(0);
        for (int i = 0; i < 3; ++i) {
            g.drawRect(Gui.bars[i].left, Gui.bars[i].top, Gui.bars[i].width - 1, Gui.bars[i].height - 1);
        }
    }

    public void drawCommands(Graphics g, Command left, Command right, Command center) {
        Command[] commands = {left, center, right};
        for (int i = 0; i < 3; ++i) {
            if (commands[i] != null) {
                // Each label is centred (anchor 2) horizontally in its own bar, two pixels below
                // the bar's top.
                Gui.font.drawString(g, commands[i].label, Gui.bars[i].left + Gui.bars[i].width / 2, Gui.bars[i].top + 2, 2);
            }
        }
    }

    public void updateCommands(Command left, Command right, Command center) {
        Command[] commands = {left, center, right};
        int bar = Gui.tappedBar;
        // The tap is cleared before the command fires, so each tap runs its command at most once.
        Gui.tappedBar = -1;
        if (bar >= 0 && commands[bar] != null) {
            // An open dialog receives the command ahead of the current screen.
            commands[bar].fire(Gui.activeDialog != null ? Gui.activeDialog : Gui.currentScreen);
        }
    }
}
