package game.core2;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Rows under a title, the first listLength of them a list that commands act on, a cursor that
 * scrolls, and the left, center and right commands.
 */
public abstract class Scene {

    // the command number of Back
    public static final int BACK = 99;
    public static int scale = 1;
    public static int lineHeight;

    public Command leftCommand, centerCommand, rightCommand;
    protected String title = "";
    protected String[] rows = new String[0];
    protected int listLength, cursor;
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
        g.fillRect(0, 0, Screen.width, Screen.height);
        g.setColor(0);
        Screen.font.drawString(g, title, Screen.centerX, 1, 2);
        // scrolls so that the cursor stays in view
        int shown = (Screen.bars[0].top - lineHeight - 2) / lineHeight;
        top = cursor >= shown ? cursor - shown + 1 : 0;
        for (int i = top; i < rows.length && i < top + shown; ++i) {
            int y = 2 + (i - top + 1) * lineHeight;
            if (i == cursor && i < listLength) {
                g.setColor(0xC0C0FF);
                g.fillRect(0, y, Screen.width, lineHeight);
            }
            g.setColor(0);
            Screen.font.drawString(g, rows[i], 2, y, 0);
        }
        paintCommands(g);
    }

    protected final void paintCommands(Graphics g) {
        Screen.dimBackground(g);
        Screen.skin.drawBar(g);
        Screen.skin.drawCommands(g, leftCommand, centerCommand, rightCommand);
    }

    public void update() {
        Screen.skin.updateCommands(leftCommand, centerCommand, rightCommand);
    }

    // SceneBase shows the scenes that the player opens
    public void activate() {
    }

    public void onKey(int n, int n2) {
        if (n == BACK) {
            FriendList.getInstance().back();
        }
    }

    // left soft key: leftCommand; right soft key: centerCommand (the OK); fire: rightCommand
    public final void keyPressed(int key) {
        Command command = key == -6 ? leftCommand : key == -7 ? centerCommand : key == -5 ? rightCommand : null;
        if (command != null) {
            command.fire(this);
        } else {
            scroll(key);
        }
    }

    public void scroll(int key) {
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

    public void pointerDragged(int x, int y) {
        pointerPressed(x, y);
    }

    // releasing over a soft-key bar taps it
    public void pointerReleased(int x, int y) {
        if (y >= Screen.bars[0].top) {
            Screen.tappedBar = Math.min(2, x * 3 / Screen.width);
        }
    }
}
