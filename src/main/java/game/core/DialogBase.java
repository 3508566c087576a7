package game.core;

import javax.microedition.lcdui.Graphics;

public abstract class DialogBase extends BaseScreen {

    // the screen under it stays in view; rows, if any, go in a panel in the middle
    public void paint(Graphics graphics) {
        if (rows.length > 0) {
            int height = (rows.length + 1) * lineHeight;
            int top = Ui.centerY - height / 2;
            Ui.painter.drawPanel(graphics, 10, top, Ui.width - 20, height, 0);
            for (int i = 0; i < rows.length; ++i) {
                Ui.font.draw(graphics, rows[i], Ui.centerX, top + lineHeight / 2 + i * lineHeight, 2);
            }
        }
        paintKeys(graphics);
    }

    // any command closes a plain dialog
    public void handleKey(int keyCode, int params) {
        Ui.closeDialog();
    }
}
