package game.core;

import javax.microedition.lcdui.Graphics;

public final class InputBox implements Task {

    public int x;
    public int y;
    public int width;
    public int height;
    public boolean editable;
    // set when the box is new or its text changes, until getCommand()
    public boolean hasCommand = true;
    // 0 takes any printable key, 1 digits only
    public int mode;
    public String text = "";
    private boolean active;
    private int ticks;

    public InputBox() {
        this.height = BaseScreen.lineHeight + 4;
    }

    public void setText(String text) {
        hasCommand |= !text.equals(this.text);
        this.text = text;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // a printable key is typed; backspace (-8 or 8) takes the last character back
    public void scroll(int keyCode) {
        if (keyCode == -8 || keyCode == 8) {
            if (text.length() > 0) {
                setText(text.substring(0, text.length() - 1));
            }
        } else if (keyCode >= 32 && keyCode < 0xFFFF && (mode != 1 || keyCode >= '0' && keyCode <= '9')) {
            setText(text + (char) keyCode);
        }
    }

    public void update() {
        ++ticks;
    }

    // Clear while the box holds text, else no key
    public SoftKey getCommand() {
        hasCommand = false;
        return text.length() > 0 ? new SoftKey(Texts.clearLabel, this) : null;
    }

    public void execute() {
        setText("");
    }

    // an active box shows a caret that blinks every half second
    public void paint(Graphics graphics) {
        graphics.setColor(0x808080);
        graphics.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        graphics.setColor(0);
        Ui.font.draw(graphics, active && ticks / 10 % 2 == 0 ? text + "|" : text, x + 2, y + 2, 0);
    }
}
