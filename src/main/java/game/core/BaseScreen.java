package game.core;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Rows under a title, the first listLength of them a list that keys act on, a cursor that
 * scrolls, and three soft keys.
 */
public abstract class BaseScreen {

    public static final int BACK = 99;
    public static int scale = 1;
    public static int lineHeight;

    public SoftKey rightKey;
    public SoftKey leftKey;
    public SoftKey middleKey;
    protected String title = "";
    protected String[] rows = new String[0];
    protected int listLength;
    protected int cursor;
    private int top;

    // shows the list, then the other rows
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

    public void paint(Graphics graphics) {
        graphics.setColor(0xFFFFFF);
        graphics.fillRect(0, 0, Ui.width, Ui.height);
        graphics.setColor(0);
        Ui.font.draw(graphics, title, Ui.centerX, 1, 2);
        // scrolls so that the cursor stays in view
        int shown = (Ui.softKeyAreas[0].top - lineHeight - 2) / lineHeight;
        top = cursor >= shown ? cursor - shown + 1 : 0;
        for (int i = top; i < rows.length && i < top + shown; ++i) {
            int y = 2 + (i - top + 1) * lineHeight;
            if (i == cursor && i < listLength) {
                graphics.setColor(0xC0C0FF);
                graphics.fillRect(0, y, Ui.width, lineHeight);
            }
            graphics.setColor(0);
            Ui.font.draw(graphics, rows[i], 2, y, 0);
        }
        paintKeys(graphics);
    }

    protected final void paintKeys(Graphics graphics) {
        Ui.drawOverlay(graphics);
        Ui.painter.drawBar(graphics);
        Ui.painter.drawSoftKeys(graphics, leftKey, rightKey, middleKey);
    }

    public void update() {
        Ui.painter.updateSoftKeys(leftKey, rightKey, middleKey);
    }

    public void handleKey(int keyCode, int params) {
        if (keyCode == BACK) {
            ScreenState.getInstance().back();
        }
    }

    // the soft keys fire the left, right and middle keys; other keys go to onScroll
    public final void keyPressed(int keyCode) {
        SoftKey key = keyCode == -6 ? leftKey : keyCode == -7 ? rightKey : keyCode == -5 ? middleKey : null;
        if (key != null) {
            key.fire(this);
        } else {
            onScroll(keyCode);
        }
    }

    public void onScroll(int keyCode) {
        if (rows.length > 0 && (keyCode == -1 || keyCode == -2)) {
            cursor = (cursor + (keyCode == -1 ? rows.length - 1 : 1)) % rows.length;
        }
    }

    // pressing or dragging over a list row puts the cursor on it
    public void pointerPressed(int x, int y) {
        int row = top + (y - 2) / lineHeight - 1;
        if (row >= top && row < listLength) {
            cursor = row;
        }
    }

    // releasing over a soft-key bar taps it
    public void pointerReleased(int x, int y) {
        if (y >= Ui.softKeyAreas[0].top) {
            Ui.tappedBar = Math.min(2, x * 3 / Ui.width);
        }
    }
}
