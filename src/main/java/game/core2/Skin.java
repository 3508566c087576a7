package game.core2;

import javax.microedition.lcdui.Graphics;

/**
 * Draws frames and the soft-key bars, and fires the command of a tapped bar.
 */
public final class Skin {

    public void drawFrame(Graphics g, int x, int y, int width, int height, int style) {
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(0);
        g.drawRect(x, y, width - 1, height - 1);
    }

    public void drawBar(Graphics g) {
        g.setColor(0);
        for (int i = 0; i < 3; ++i) {
            Bar bar = Screen.bars[i];
            g.drawRect(bar.left, bar.top, bar.width - 1, bar.height - 1);
        }
    }

    public void drawCommands(Graphics g, Command left, Command right, Command middle) {
        Command[] commands = {left, middle, right};
        for (int i = 0; i < 3; ++i) {
            Bar bar = Screen.bars[i];
            if (commands[i] != null) {
                Screen.font.drawString(g, commands[i].label, bar.left + bar.width / 2, bar.top + 2, 2);
            }
        }
    }

    // a tapped bar fires its command on the dialog, else on the scene
    public void updateCommands(Command left, Command right, Command middle) {
        Command[] commands = {left, middle, right};
        int bar = Screen.tappedBar;
        Screen.tappedBar = -1;
        if (bar >= 0 && commands[bar] != null) {
            commands[bar].fire(Screen.activeDialog != null ? Screen.activeDialog : Screen.currentScene);
        }
    }
}
