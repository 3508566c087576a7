/*
 * Draws a dialog as a centered panel with its rows one line apart, then the command bar; any
 * command closes it through Gui.closeDialog.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** A dialog over the current screen. */
public abstract class Dialog extends Screen {

    public void paint(Graphics g) {
        if (rows.length > 0) {
            // With 3 rows and a lineHeight of 10, the height is 40 and the top is centerY - 20;
            // the panel keeps 10 px on each side.
            int height = (rows.length + 1) * lineHeight;
            int top = Gui.centerY - height / 2;
            Gui.skin.drawPanel(g, 10, top, Gui.width - 20, height, 0);
            for (int i = 0; i < rows.length; ++i) {
                Gui.font.drawString(g, rows[i], Gui.centerX, top + lineHeight / 2 + i * lineHeight, 2);
            }
        }
        // Commands are drawn even when there are no rows and no panel.
        paintCommands(g);
    }

    public void handleCommand(int n, int n2) {
        Gui.closeDialog();
    }
}
