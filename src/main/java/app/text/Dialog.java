package app.text;

import javax.microedition.lcdui.Graphics;

public abstract class Dialog extends Screen {

    // the screen under it stays in view; rows, if any, go in a panel in the middle
    public void paint(Graphics g) {
        if (rows.length > 0) {
            int height = (rows.length + 1) * lineHeight;
            int top = Gui.centerY - height / 2;
            Gui.skin.drawPanel(g, 10, top, Gui.screenWidth - 20, height, 0);
            for (int i = 0; i < rows.length; ++i) {
                Gui.font.drawString(g, rows[i], Gui.centerX, top + lineHeight / 2 + i * lineHeight, 2);
            }
        }
        paintCommands(g);
    }

    public void updateDialog() {
        update();
    }

    // any command closes a plain dialog
    public void keyAction(int n, int n2) {
        Gui.closeDialog();
    }
}
