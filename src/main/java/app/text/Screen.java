package app.text;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Rows under a title, the first listLength of them a list that commands act on, a cursor that
 * scrolls, and three soft-key commands.
 */
public abstract class Screen {

    // the command number that takes the player back to the screen before
    public static final int BACK = 99;
    public static int scale = 1;
    public static int lineHeight;

    public SoftKey leftCommand;
    public SoftKey rightCommand;
    public SoftKey middleCommand;
    protected String title = "";
    protected String[] rows = new String[0];
    protected int listLength;
    protected int cursor;
    private int top;

    protected final void setRows(Vector list, Vector info) {
        String[] rows = new String[list.size() + info.size()];
        for (int i = 0; i < rows.length; ++i) {
            rows[i] = String.valueOf(i < list.size() ? list.elementAt(i) : info.elementAt(i - list.size()));
        }
        this.rows = rows;
        this.listLength = list.size();
        if (cursor >= rows.length) {
            cursor = 0;
        }
    }

    public void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, Gui.screenWidth, Gui.screenHeight);
        g.setColor(0);
        Gui.font.drawString(g, title, Gui.centerX, 1, 2);
        int shown = (Gui.softBars[0].top - lineHeight - 2) / lineHeight;
        top = cursor >= shown ? cursor - shown + 1 : 0;
        for (int i = top; i < rows.length && i < top + shown; ++i) {
            int y = 2 + (i - top + 1) * lineHeight;
            if (i == cursor && i < listLength) {
                g.setColor(0xC0C0FF);
                g.fillRect(0, y, Gui.screenWidth, lineHeight);
            }
            g.setColor(0);
            Gui.font.drawString(g, rows[i], 2, y, 0);
        }
        paintCommands(g);
    }

    protected final void paintCommands(Graphics g) {
        Gui.dimScreen(g);
        Gui.skin.drawSoftBar(g);
        Gui.skin.drawCommands(g, leftCommand, rightCommand, middleCommand);
    }

    public void update() {
        Gui.skin.updateCommands(leftCommand, rightCommand, middleCommand);
    }

    public void keyAction(int n, int n2) {
        if (n == BACK) {
            SceneManager.getInstance().back();
        }
    }

    // the soft keys fire the left, right and middle commands; other keys go to handleInput
    public final void keyPressed(int key) {
        SoftKey command = key == -6 ? leftCommand : key == -7 ? rightCommand : key == -5 ? middleCommand : null;
        if (command != null) {
            command.fire(this);
        } else {
            handleInput(key);
        }
    }

    public void handleInput(int key) {
        if (rows.length > 0 && (key == -1 || key == -2)) {
            cursor = (cursor + (key == -1 ? rows.length - 1 : 1)) % rows.length;
        }
    }

    // pressing or dragging over a list row puts the cursor on it
    public void pointerPressed(int x, int y) {
        int row = top + (y - 2) / lineHeight - 1;
        if (row >= top && row < listLength) {
            cursor = row;
        }
    }

    // releasing over a soft bar taps it
    public void pointerReleased(int x, int y) {
        if (y >= Gui.softBars[0].top) {
            Gui.tappedBar = Math.min(2, x * 3 / Gui.screenWidth);
        }
    }
}
