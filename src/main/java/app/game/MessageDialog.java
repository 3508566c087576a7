/*
 * Popup that shows wrapped text above an input box, anchored just above the first bar. show gives
 * OK a numeric command, and showWithCallback gives OK a Task. Both go through prepare, which sizes
 * the box, builds a new input panel, sets close command 120 and makes the dialog active. update
 * copies the panel's command into the select slot whenever the panel reports a change.
 */
package app.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MessageDialog extends PopupBase {

    private Image image;
    private String[] lines;
    private int width;
    private int height;
    public InputBox panel;
    private Task callback;

    public MessageDialog() {
        this.panel = new InputBox();
        this.panel.framed = false;
    }

    public final void onCommand(final int n, final int n2) {
        switch (n) {
            // 120 is the close command set up in prepare()
            case 120: {
                Ui.activeDialog = null;
                break;
            }
            default: {
                Ui.gameScreen.onCommand(n, n2);
                break;
            }
        }
    }

    public final void layout() {
        this.panel.x = Ui.centerX - this.panel.width / 2;
        // This works out to bars[0].top - 5 - panel.height - 8, so the panel sits 8 pixels above
        // the box's bottom edge, which is 5 pixels above the first bar.
        this.panel.y = Ui.screenHeight - (Ui.screenHeight - Ui.bars[0].top + 5) - this.panel.height - 8;
    }

    public final void show(final String text, final int command, final int inputType) {
        this.prepare(text, inputType);
        this.okCommand = new MenuCommand(Texts.okLabel, command);
        Ui.activeDialog = this;
        this.panel.setFocused(true);
    }

    private void prepare(final String text, final int inputType) {
        this.image = null;
        this.width = Ui.screenWidth - 40;
        this.height = 70 * BaseScreen.scale;
        // Width is the text width plus 20, capped at the screen width minus 40 and raised to at
        // least half the screen. For example, on a 240-wide screen, text 100 wide gives 120 and
        // text 60 wide is raised to 120.
        if (Ui.font.stringWidth(text) + 20 < this.width) {
            this.width = Ui.font.stringWidth(text) + 20;
        }
        if (this.width < Ui.screenWidth / 2) {
            this.width = Ui.screenWidth / 2;
        }
        this.lines = Ui.font.wrap(text, this.width - 20);
        (this.panel = new InputBox()).framed = false;
        this.panel.width = this.width - 10;
        this.layout();
        this.panel.setText("");
        this.panel.inputType = inputType;
        this.cancelCommand = new MenuCommand(Texts.closeLabel, 120);
        Ui.activeDialog = this;
    }

    public final void showWithCallback(String text, final Task callback, int inputType) {
        // If the text contains this fixed decoded substring, the input type becomes 1 whatever the
        // caller passed.
        if (text.indexOf(StringDecoder.decode(new byte[] {
            (byte)89,
            (byte)88,
            (byte)-124,
            (byte)-118,
            (byte)-102,
            (byte)19,
            (byte)23,
            (byte)93,
            (byte)-90,
            (byte)-109,
            (byte)23,
            (byte)19,
            (byte)94,
            (byte)94
        }, "70e07c", "UTF-8")) != -1) {
            inputType = 1;
        }
        // A blocked text returns before prepare, so the dialog, its callback and Ui.activeDialog
        // stay as they were.
        if (MessageFilter.getInstance().isBlocked(text)) {
            return;
        }
        this.prepare(text, inputType);
        this.callback = callback;
        this.okCommand = new MenuCommand(Texts.okLabel, this.callback);
        Ui.activeDialog = this;
        this.panel.setFocused(true);
    }

    public final void paint(final Graphics g) {
        Ui.paintBackground(g);
        Ui.frame.drawBox(g, Ui.centerX - this.width / 2, Ui.screenHeight - this.height - (Ui.screenHeight - Ui.bars[0].top + 5), this.width, this.height, 0);
        // Starts from the box top and adds half the space above the panel, then moves up by half
        // the lines plus half a line to center the block. For example, 3 lines of height 12 start
        // 18 pixels above that midpoint.
        int y = Ui.screenHeight - this.height - (Ui.screenHeight - Ui.bars[0].top + 5) +
                (this.height - this.panel.height - 8) / 2 - (this.lines.length >> 1) * BaseScreen.lineHeight - BaseScreen.lineHeight / 2;
        for (int k = 0; k < this.lines.length; ++k, y += BaseScreen.lineHeight) {
            Ui.font.drawString(g, this.lines[k], Ui.centerX, y, 2);
        }
        this.panel.paint(g);
        // With a custom frame, the frame draws its own background and all three commands in place
        // of PopupBase.paint.
        if (InputForm.customFrame) {
            Ui.paintBackground(g);
            Ui.frame.drawBackground(g);
            Ui.frame.drawCommands(g, this.cancelCommand, this.okCommand, this.selectCommand);
        } else {
            super.paint(g);
        }
    }

    public final void handleKey(final int n) {
        this.panel.keyPressed(n);
    }

    public final void update() {
        this.panel.update();
        if (this.panel.changed) {
            this.selectCommand = this.panel.getCommand();
        }
        // The custom frame updates the commands only when inputMode is nonzero; otherwise
        // PopupBase handles the update.
        if (InputForm.customFrame && Ui.inputMode != 0) {
            Ui.frame.updateCommands(this.cancelCommand, this.okCommand, this.selectCommand);
        } else {
            super.update();
        }
    }
}
