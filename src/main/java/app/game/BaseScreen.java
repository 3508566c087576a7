package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of rows under a title, the first listLength of them a list that commands act on, a
 * cursor that scrolls over all rows, and three soft-key commands.
 */
public abstract class BaseScreen {

    // the command number that takes the player back to the screen before
    public static final int BACK = 99;
    public static int scale = 1;
    public static int lineHeight;

    public MenuCommand okCommand;
    public MenuCommand cancelCommand;
    public MenuCommand selectCommand;
    protected String title = "";
    protected String[] rows = new String[0];
    protected int listLength;
    protected int cursor;
    private int top;

    // shows the list, then the other rows
    protected final void setRows(final Vector list, final Vector info) {
        final String[] rows = new String[list.size() + info.size()];
        for (int i = 0; i < rows.length; ++i) {
            rows[i] = String.valueOf(i < list.size() ? list.elementAt(i) : info.elementAt(i - list.size()));
        }
        this.rows = rows;
        this.listLength = list.size();
        if (cursor >= rows.length) {
            cursor = 0;
        }
    }

    public void paint(final Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, Ui.screenWidth, Ui.screenHeight);
        g.setColor(0);
        Ui.font.drawString(g, title, Ui.centerX, 1, 2);
        // scrolls so that the cursor stays in view
        final int shown = (Ui.bars[0].top - lineHeight - 2) / lineHeight;
        top = cursor >= shown ? cursor - shown + 1 : 0;
        for (int i = top; i < rows.length && i < top + shown; ++i) {
            final int y = 2 + (i - top + 1) * lineHeight;
            if (i == cursor && i < listLength) {
                g.setColor(0xC0C0FF);
                g.fillRect(0, y, Ui.screenWidth, lineHeight);
            }
            g.setColor(0);
            Ui.font.drawString(g, rows[i], 2, y, 0);
        }
        paintCommands(g);
    }

    protected final void paintCommands(final Graphics g) {
        Ui.paintBackground(g);
        Ui.frame.drawBackground(g);
        Ui.frame.drawCommands(g, cancelCommand, okCommand, selectCommand);
    }

    public void update() {
        Ui.frame.updateCommands(cancelCommand, okCommand, selectCommand);
    }

    public void onCommand(final int n, final int n2) {
        if (n == BACK) {
            ViewStack.getInstance().back();
        }
    }

    /**
     * The left soft key fires the cancel command, the right one the OK command, fire the select
     * command; other keys, and a soft key with no command, go to handleKey.
     */
    public final void keyPressed(final int key) {
        final MenuCommand command = key == -6 ? cancelCommand : key == -7 ? okCommand : key == -5 ? selectCommand : null;
        if (command != null) {
            command.fire(this);
        } else {
            handleKey(key);
        }
    }

    public void handleKey(final int key) {
        if (rows.length > 0 && (key == -1 || key == -2)) {
            cursor = (cursor + (key == -1 ? rows.length - 1 : 1)) % rows.length;
        }
    }

    // pressing or dragging over a list row puts the cursor on it
    public void pointerPressed(final int x, final int y) {
        final int row = top + (y - 2) / lineHeight - 1;
        if (row >= top && row < listLength) {
            cursor = row;
        }
    }

    public void pointerDragged(final int x, final int y) {
        pointerPressed(x, y);
    }

    // releasing over a soft-key bar taps it
    public void pointerReleased(final int x, final int y) {
        if (y >= Ui.bars[0].top) {
            Ui.tappedBar = Math.min(2, x * 3 / Ui.screenWidth);
        }
    }
}
