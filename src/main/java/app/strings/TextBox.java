/*
 * A single-line input field. handleInput edits the text, tick drives the blinking caret, and paint
 * draws the text over an underline. getCommand offers a Clear command whose task is the box
 * itself, so running that command empties the text. The changed flag records edits until
 * getCommand is next called.
 */
package app.strings;

import javax.microedition.lcdui.Graphics;

/**
 * A one-line text field, drawn over a line; its Clear command empties it.
 */
public final class TextBox implements Task {

    public int x;
    public int y;
    public int width;
    public int height;
    public boolean bordered;
    public boolean changed = true;
    // 0 takes any printable key, 1 digits only
    public int mode;
    public String text = "";
    private boolean active;
    private int ticks;

    public TextBox() {
        // Reads Screen.lineHeight, so a box made before Ui.init runs gets height 4.
        this.height = Screen.lineHeight + 4;
    }

    public void setText(String text) {
        // The or-assignment keeps an earlier unread change set even when the new text matches the
        // old.
        changed |= !text.equals(this.text);
        this.text = text;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void handleInput(int key) {
        // Both -8 and 8 delete the last character; on empty text nothing changes.
        if (key == -8 || key == 8) {
            if (text.length() > 0) {
                setText(text.substring(0, text.length() - 1));
            }
        } else if (key >= 32 && key < 0xFFFF && (mode != 1 || key >= '0' && key <= '9')) {
            // Reached for keys from 32 up to below 0xFFFF; in mode 1 only '0' to '9' get through.
            setText(text + (char) key);
        }
    }

    public void tick() {
        ++ticks;
    }

    public Command getCommand() {
        changed = false;
        return text.length() > 0 ? new Command(Labels.clearLabel, this) : null;
    }

    public void execute() {
        setText("");
    }

    public void paint(Graphics g) {
        g.setColor(0x808080);
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        g.setColor(0);
        // The caret shows for ten ticks and then hides for ten: shown at ticks 0 to 9, hidden at
        // 10 to 19.
        Ui.font.drawString(g, active && ticks / 10 % 2 == 0 ? text + "|" : text, x + 2, y + 2, 0);
    }
}
