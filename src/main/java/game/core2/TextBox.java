package game.core2;

import javax.microedition.lcdui.Graphics;

/**
 * A one-line text field, drawn over a line; its Clear command empties it.
 */
public final class TextBox implements Task {

    public int left, top, width, height;
    public boolean bordered;
    // set when the box is new or its text becomes another, until getCommand() is asked
    public boolean changed = true;
    // 0 takes any printable key, 1 digits only
    public int inputMode;
    public String text = "";
    private boolean focused;

    public TextBox() {
        this.height = Scene.lineHeight + 4;
    }

    public void setText(String text) {
        changed |= !text.equals(this.text);
        this.text = text;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    // a printable key is typed; backspace (-8 or 8) takes the last character back
    public void scroll(int key) {
        if (key == -8 || key == 8) {
            if (text.length() > 0) {
                setText(text.substring(0, text.length() - 1));
            }
        } else if (key >= 32 && key < 0xFFFF && (inputMode != 1 || key >= '0' && key <= '9')) {
            setText(text + (char) key);
        }
    }

    public void update() {
    }

    public Command getCommand() {
        changed = false;
        return text.length() > 0 ? new Command(Texts.clearLabel, this) : null;
    }

    public void execute() {
        setText("");
    }

    public void paint(Graphics g) {
        g.setColor(0x808080);
        g.drawLine(left, top + height - 1, left + width - 1, top + height - 1);
        g.setColor(0);
        Screen.font.drawString(g, focused ? text + "|" : text, left + 2, top + 2, 0);
    }
}
