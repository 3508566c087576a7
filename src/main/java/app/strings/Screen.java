/*
 * Base for the list screens. Subclasses fill rows through setRows, and paintBox draws the title, a
 * scrolled window of rows with the cursor row highlighted, and then the soft-key bar. Keys either
 * fire one of the three commands or move the cursor. A pointer tap picks a list row, or marks a
 * soft key that Skin fires on the next update. The scroll offset top is worked out during paint
 * and reused by pointerPressed, so a tap maps to the rows last drawn.
 */
package app.strings;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Rows under a title, the first listLength a list under the cursor, and three soft-key commands.
 */
public abstract class Screen {

    public static final int BACK = 99;
    public static int scale = 1;
    /**
     * Row pitch in pixels, set by Ui.init to the font height plus 2. It is zero until then, and
     * pointerPressed divides by it.
     */
    public static int lineHeight;

    public Command rightCommand;
    public Command leftCommand;
    public Command middleCommand;
    protected String title = "";
    protected String[] rows = new String[0];
    protected int listLength;
    protected int cursor;
    private int top;

    /**
     * Joins list then info into one row array: 5 list items and 3 info items give 8 rows with
     * listLength 5. Only the first listLength rows can be highlighted or tapped. A cursor past the
     * new end goes back to 0.
     */
    protected final void setRows(Vector list, Vector info) {
        String[] rows = new String[list.size() + info.size()];
        for (int i = 0; i < rows.length; ++i) {
            rows[i] = String.valueOf(i < list.size() ? list.elementAt(i) : info.elementAt(i - list.size()));
        }
        this.rows = rows;
        listLength = list.size();
        if (cursor >= rows.length) {
            cursor = 0;
        }
    }

    public void paintBox(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, Ui.screenWidth, Ui.screenHeight);
        g.setColor(0);
        Ui.font.drawString(g, title, Ui.centerX, 1, 2);
        // Counts the rows that fit between the title line and the soft-key bar: with lineHeight 14
        // and the bar at y 300, (300 - 14 - 2) / 14 = 20. top then scrolls just far enough to keep
        // the cursor on the last visible row, so cursor 25 gives top 6.
        int shown = (Ui.softKeys[0].y - lineHeight - 2) / lineHeight;
        top = cursor >= shown ? cursor - shown + 1 : 0;
        for (int i = top; i < rows.length && i < top + shown; ++i) {
            // Row i sits one line below the title; pointerPressed inverts this formula.
            int y = 2 + (i - top + 1) * lineHeight;
            if (i == cursor && i < listLength) {
                g.setColor(0xC0C0FF);
                g.fillRect(0, y, Ui.screenWidth, lineHeight);
            }
            g.setColor(0);
            Ui.font.drawString(g, rows[i], 2, y, 0);
        }
        paintCommands(g);
    }

    protected final void paintCommands(Graphics g) {
        Ui.dimBackground(g);
        Ui.skin.drawBar(g);
        Ui.skin.drawCommands(g, leftCommand, rightCommand, middleCommand);
    }

    public void update() {
        Ui.skin.updateCommands(leftCommand, rightCommand, middleCommand);
    }

    public void onCommand(int n, int n2) {
        if (n == BACK) {
            TabView.getInstance().back();
        }
    }

    // the soft keys fire the left, right and middle commands; other keys go to onInput
    public final void keyPressed(int key) {
        Command command = key == -6 ? leftCommand : key == -7 ? rightCommand : key == -5 ? middleCommand : null;
        if (command != null) {
            command.fire(this);
        } else {
            onInput(key);
        }
    }

    public void onInput(int key) {
        if (rows.length > 0 && (key == -1 || key == -2)) {
            // Key -1 steps back and -2 steps forward, wrapping at both ends: with 5 rows, -1 from
            // 0 adds 4 and lands on 4. The cursor also walks the info rows, though they get no
            // highlight.
            cursor = (cursor + (key == -1 ? rows.length - 1 : 1)) % rows.length;
        }
    }

    // a press or drag on a list row
    public void pointerPressed(int x, int y) {
        // Inverts the paint formula using top from the last paint: lineHeight 14, top 0 and y 30
        // give 28 / 14 - 1 = row 1. Taps on the title line or past listLength are ignored.
        int row = top + (y - 2) / lineHeight - 1;
        if (row >= top && row < listLength) {
            cursor = row;
        }
    }

    public void pointerReleased(int x, int y) {
        if (y >= Ui.softKeys[0].y) {
            // A tap below the bar picks a third of the width: with width 240, x 100 gives 300 /
            // 240 = 1, the middle key. The min keeps a tap at the right edge at 2.
            // Skin.updateCommands consumes the value on the next update.
            Ui.tappedKey = Math.min(2, x * 3 / Ui.screenWidth);
        }
    }
}
