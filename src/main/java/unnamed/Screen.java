/*
 * Base class for list screens: it holds the text rows, the cursor and the three soft-key commands,
 * draws them and routes input. A key press either fires the matching command or moves the cursor.
 * A tap on the bar only records which third was hit in Gui.tappedBar, and that command runs later
 * when update calls the skin. paint works out the first visible row from the cursor on every
 * frame, and pointerPressed reads that stored top, so a tap maps to the rows as they were last
 * painted.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** Rows under a title, the first listLength a list that commands act on, and three soft keys. */
public abstract class Screen {

    // the command number that takes the player back to the screen before
    public static final int BACK = 99;
    public static int scale = 1;
    /**
     * Row height in pixels. paint and pointerPressed both divide by it, so it must be set to a
     * non-zero value before either runs.
     */
    public static int lineHeight;

    public Command leftCommand;
    public Command rightCommand;
    public Command centerCommand;
    protected String title = "";
    protected String[] rows = new String[0];
    protected int listLength;
    protected int cursor;
    private int top;

    /**
     * Joins the list items and then the info items into rows, using String.valueOf on each. Only
     * the list part is selectable. Example: 3 list items and 2 info lines give 5 rows with
     * listLength 3. The cursor goes back to 0 only when it falls past the end of all the rows.
     */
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
        g.fillRect(0, 0, Gui.width, Gui.height);
        g.setColor(0);
        Gui.font.drawString(g, title, Gui.centerX, 1, 2);
        // The number of rows that fit between the title line and the top of the command bar.
        // Example: a bar top of 120 and a lineHeight of 12 give (120 - 12 - 2) / 12 = 8 rows.
        int shown = (Gui.bars[0].top - lineHeight - 2) / lineHeight;
        // Scrolls only as far as needed to keep the cursor on the last visible row. Example:
        // cursor 10 with 8 rows shown gives top 3.
        top = cursor >= shown ? cursor - shown + 1 : 0;
        for (int i = top; i < rows.length && i < top + shown; ++i) {
            int y = 2 + (i - top + 1) * lineHeight;
            // Only list rows get the highlight, so the cursor is not marked while it rests on an
            // info row.
            if (i == cursor && i < listLength) {
                g.setColor(0xC0C0FF);
                g.fillRect(0, y, Gui.width, lineHeight);
            }
            g.setColor(0);
            Gui.font.drawString(g, rows[i], 2, y, 0);
        }
        paintCommands(g);
    }

    protected final void paintCommands(Graphics g) {
        Gui.drawShade(g);
        Gui.skin.drawBar(g);
        Gui.skin.drawCommands(g, leftCommand, rightCommand, centerCommand);
    }

    public void update() {
        Gui.skin.updateCommands(leftCommand, rightCommand, centerCommand);
    }

    public void handleCommand(int n, int n2) {
        if (n == BACK) {
            ViewManager.getInstance().back();
        }
    }

    public final void keyPressed(int key) {
        // Key codes -6, -7 and -5 select the left, right and centre commands. Any other key, or
        // one of these keys with no command set, goes to scroll.
        Command command = key == -6 ? leftCommand : key == -7 ? rightCommand : key == -5 ? centerCommand : null;
        if (command != null) {
            command.fire(this);
        } else {
            scroll(key);
        }
    }

    public void scroll(int key) {
        if (rows.length > 0 && (key == -1 || key == -2)) {
            // Up (-1) adds rows.length - 1, which is one step back modulo the length, so the
            // cursor wraps both ways. Example: with 5 rows, up from 0 gives 4. Scrolling moves
            // over the info rows as well as the list rows.
            cursor = (cursor + (key == -1 ? rows.length - 1 : 1)) % rows.length;
        }
    }

    public void pointerPressed(int x, int y) {
        // Reverses the layout in paint, where row i is drawn at y = 2 + (i - top + 1) *
        // lineHeight. The minus one skips the title band. Taps on the title or on info rows leave
        // the cursor where it is.
        int row = top + (y - 2) / lineHeight - 1;
        if (row >= top && row < listLength) {
            cursor = row;
        }
    }

    public void pointerReleased(int x, int y) {
        if (y >= Gui.bars[0].top) {
            // Splits the bar into thirds: 0 is left, 1 is centre and 2 is right, in the order Skin
            // uses. The min keeps a tap at x equal to the width inside index 2.
            Gui.tappedBar = Math.min(2, x * 3 / Gui.width);
        }
    }
}
