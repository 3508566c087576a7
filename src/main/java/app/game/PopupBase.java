package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * A dialog over the current screen.
 */
public abstract class PopupBase extends BaseScreen {

    /**
     * The dialog leaves the screen under it in view: its rows, where it has any, go in a box in
     * the middle, then come its commands.
     */
    public void paint(final Graphics g) {
        if (rows.length > 0) {
            final int height = (rows.length + 1) * lineHeight;
            final int top = Ui.centerY - height / 2;
            Ui.frame.drawBox(g, 10, top, Ui.screenWidth - 20, height, 0);
            for (int i = 0; i < rows.length; ++i) {
                Ui.font.drawString(g, rows[i], Ui.centerX, top + lineHeight / 2 + i * lineHeight, 2);
            }
        }
        paintCommands(g);
    }

    // any command closes a plain dialog
    public void onCommand(final int n, final int n2) {
        Ui.closePopup();
    }
}
