/*
 * Draws its rows centred in a panel over the screen; every command it gets closes it.
 */
package app.strings;

import javax.microedition.lcdui.Graphics;

/**
 * A dialog over the screen; any command closes it.
 */
public abstract class Dialog extends Screen {

    public void paintBox(Graphics g) {
        // With no rows the panel is skipped, but the commands are still painted.
        if (rows.length > 0) {
            // One extra line of height pads the box: 3 rows at lineHeight 20 give 80 px, top =
            // centerY - 40, and the rows are drawn at top+10, +30 and +50.
            int height = (rows.length + 1) * lineHeight;
            int top = Ui.centerY - height / 2;
            Ui.skin.drawPanel(g, 10, top, Ui.screenWidth - 20, height, 0);
            for (int i = 0; i < rows.length; ++i) {
                Ui.font.drawString(g, rows[i], Ui.centerX, top + lineHeight / 2 + i * lineHeight, 2);
            }
        }
        paintCommands(g);
    }

    public void onCommand(int n, int n2) {
        Ui.closeDialog();
    }
}
