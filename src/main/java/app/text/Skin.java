/*
 * Draws panels, soft-key bars and their labels in black and white, and turns a tapped bar into a
 * command firing.
 */
package app.text;

import javax.microedition.lcdui.Graphics;

public final class Skin {

    public void drawPanel(Graphics g, int x, int y, int width, int height, int style) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(0);
        // The outline sits one pixel inside the filled area, hence width - 1 and height - 1.
        g.drawRect(x, y, width - 1, height - 1);
    }

    public void drawSoftBar(Graphics g) {
        g.setColor(0);
        for (int i = 0; i < Gui.softBars.length; ++i) {
            g.drawRect(Gui.softBars[i].left, Gui.softBars[i].top, Gui.softBars[i].width - 1, Gui.softBars[i].height - 1);
        }
    }

    public void drawCommands(Graphics g, SoftKey left, SoftKey right, SoftKey middle) {
        // The order is left, middle, right, so the right command's label goes on softBars[2].
        SoftKey[] commands = {left, middle, right};
        for (int i = 0; i < 3; ++i) {
            if (commands[i] != null) {
                Gui.font.drawString(g, commands[i].label, Gui.softBars[i].left + Gui.softBars[i].width / 2, Gui.softBars[i].top + 2, 2);
            }
        }
    }

    // a tapped bar fires its command on the dialog, else on the screen
    public void updateCommands(SoftKey left, SoftKey right, SoftKey middle) {
        SoftKey[] commands = {left, middle, right};
        int bar = Gui.tappedBar;
        // The tap is cleared before firing, so one tap fires a command at most once.
        Gui.tappedBar = -1;
        // -1 means no tap; Screen.pointerReleased keeps taps within 0 to 2.
        if (bar >= 0 && commands[bar] != null) {
            commands[bar].fire(Gui.activeDialog != null ? Gui.activeDialog : Gui.currentScreen);
        }
    }
}
