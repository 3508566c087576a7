package game.core2;

import javax.microedition.lcdui.Graphics;

/**
 * A dialog over the current scene.
 */
public abstract class DialogBase extends Scene {

    public void paint(Graphics g) {
        if (rows.length > 0) {
            int height = (rows.length + 1) * lineHeight;
            int top = Screen.centerY - height / 2;
            Screen.skin.drawFrame(g, 10, top, Screen.width - 20, height, 0);
            for (int i = 0; i < rows.length; ++i) {
                Screen.font.drawString(g, rows[i], Screen.centerX, top + lineHeight / 2 + i * lineHeight, 2);
            }
        }
        paintCommands(g);
    }

    // places the parts of a dialog that has any
    public void layoutBox() {
    }

    // any command closes a plain dialog
    public void onKey(int n, int n2) {
        Screen.closeDialog();
    }
}
