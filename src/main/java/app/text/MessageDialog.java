/*
 * Modal dialog showing wrapped message text above a borderless text box, placed just above the
 * first soft bar. showMessage and showConfirm run layoutText, which sizes the panel, swaps in a
 * fresh empty box and activates the dialog; the OK key then carries a command code or an Action.
 * Code 120, from the Close key, clears the active dialog; other codes go to the game view.
 */
package app.text;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MessageDialog extends Dialog {
private String[] lines;
public TextBox box;
private Action onConfirm;
private Image icon;
private int dialogWidth;
private int dialogHeight;

public MessageDialog() {
this.box = new TextBox();
this.box.framed = false;
}

public final void paint(final Graphics graphics) {
Gui.dimScreen(graphics);
Gui.skin.drawPanel(graphics, Gui.centerX - this.dialogWidth / 2, Gui.screenHeight - this.dialogHeight - (Gui.screenHeight - Gui.softBars[0].top + 5), this.dialogWidth, this.dialogHeight, 0);
// The text block is centred in the panel space above the box, its first line starting half the
// lines and half a line above that midpoint.
int y = Gui.screenHeight - this.dialogHeight - (Gui.screenHeight - Gui.softBars[0].top + 5) + (this.dialogHeight - this.box.height - 8) / 2 - (this.lines.length >> 1) * Screen.lineHeight - Screen.lineHeight / 2;
for (int i = 0; i < this.lines.length; ++i) {
Gui.font.drawString(graphics, this.lines[i], Gui.centerX, y, 2);
y += Screen.lineHeight;
}
this.box.paint(graphics);
if (Device.touchEnabled) {
Gui.dimScreen(graphics);
Gui.skin.drawSoftBar(graphics);
Gui.skin.drawCommands(graphics, this.leftCommand, this.rightCommand, this.middleCommand);
return;
}
super.paint(graphics);
}

public final void handleInput(final int n) {
this.box.keyPressed(n);
}

public final void keyAction(final int n, final int n2) {
switch (n) {
case 120: {
Gui.activeDialog = null;
break;
}
default: {
Gui.gameView.keyAction(n, n2);
break;
}
}
}

public final void updateDialog() {
this.box.update();
if (this.box.changed) {
this.middleCommand = this.box.getCommand();
}
if (Device.touchEnabled && Gui.inputMode != 0) {
Gui.skin.updateCommands(this.leftCommand, this.rightCommand, this.middleCommand);
return;
}
super.updateDialog();
}

public final void positionBox() {
this.box.x = Gui.centerX - this.box.width / 2;
this.box.y = Gui.screenHeight - (Gui.screenHeight - Gui.softBars[0].top + 5) - this.box.height - 8;
}

public final void showMessage(final String s, int command, final int inputMode) {
this.layoutText(s, inputMode);
this.rightCommand = new SoftKey(Lang.okLabel, command);
Gui.activeDialog = this;
this.box.setFocused(true);
}

private void layoutText(final String s, final int inputMode) {
this.icon = null;
this.dialogWidth = Gui.screenWidth - 40;
this.dialogHeight = 70 * Screen.scale;
// Width is the text width plus 20, capped at the screen width minus 40 and raised to at least half
// the screen: on a 240-wide screen a 50-pixel text gives 70, raised to 120, wrapped at 100.
if (Gui.font.stringWidth(s) + 20 < this.dialogWidth) {
this.dialogWidth = Gui.font.stringWidth(s) + 20;
}
if (this.dialogWidth < Gui.screenWidth / 2) {
this.dialogWidth = Gui.screenWidth / 2;
}
this.lines = Gui.font.wrap(s, this.dialogWidth - 20);
// Since the box is replaced here, callers set its text only after showing the dialog.
this.box = new TextBox();
this.box.framed = false;
this.box.width = this.dialogWidth - 10;
this.positionBox();
this.box.setText("");
this.box.inputMode = inputMode;
this.leftCommand = new SoftKey(Lang.closeLabel, 120);
Gui.activeDialog = this;
}

public final void showConfirm(final String s, final Action onConfirm, int inputMode) {
if (s.indexOf(StringDecoder.decode(new byte[] { 89, 88, -124, -118, -102, 19, 23, 93, -90, -109, 23, 19, 94, 94 }, "70e07c", "UTF-8")) != -1) {
inputMode = 1;
}
// When MessageFilter intercepts the text, no dialog is shown and onConfirm keeps its old value.
if (MessageFilter.getInstance().intercept(s)) {
return;
}
this.layoutText(s, inputMode);
this.onConfirm = onConfirm;
this.rightCommand = new SoftKey(Lang.okLabel, this.onConfirm);
Gui.activeDialog = this;
this.box.setFocused(true);
}
}
