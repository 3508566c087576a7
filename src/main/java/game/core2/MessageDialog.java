/*
 * Modal message dialog that shows wrapped text above a one-line text box and becomes
 * Screen.activeDialog when shown. show and showConfirm both size the frame from the message
 * through layout; show binds the OK command to a command id, while showConfirm binds it to a Task.
 * Key 120, the Close command, dismisses the dialog, and every other key goes to the main screen.
 * update refreshes the box and its right command, and paint draws the frame, the lines, the box
 * and the commands.
 */
package game.core2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MessageDialog extends DialogBase {
   public TextBox box;
   private Task onConfirm;
   private Image image;
   private int boxWidth;
   private int boxHeight;
   private String[] lines;

   public MessageDialog() {
      this.box = new TextBox();
      this.box.bordered = false;
   }

   @Override
   public final void onKey(final int key, final int arg) {
      switch (key) {
         case 120: {
            Screen.activeDialog = null;
            break;
         }
         default: {
            Screen.mainScreen.onKey(key, arg);
            break;
         }
      }
   }

   @Override
   public final void layoutBox() {
      this.box.left = Screen.centerX - this.box.width / 2;
      // Places the box's bottom edge 8 pixels above the frame's bottom, which sits 5 pixels above
      // the first bar's top.
      this.box.top = Screen.height - (Screen.height - Screen.bars[0].top + 5)
            - this.box.height - 8;
   }

   public final void show(final String s, final int commandId, final int inputMode) {
      this.layout(s, inputMode);
      this.centerCommand = new Command(Texts.okLabel, commandId);
      Screen.activeDialog = this;
      this.box.setFocused(true);
   }

   private void layout(final String s, final int inputMode) {
      this.image = null;
      this.boxWidth = Screen.width - 40;
      this.boxHeight = 70
            * Scene.scale;
      // Width is the text width plus 20, capped at the screen width minus 40 and raised to at
      // least half the screen. On a 240-wide screen a 60-pixel message gets 120, not 80.
      if (Screen.font.stringWidth(s) + 20 < this.boxWidth) {
         this.boxWidth = Screen.font.stringWidth(s)
               + 20;
      }
      if (this.boxWidth < Screen.width / 2) {
         this.boxWidth = Screen.width / 2;
      }
      this.lines = Screen.font.wrap(s, this.boxWidth - 20);
      // A fresh TextBox replaces the previous one on every layout, so earlier text, focus and
      // state are dropped.
      this.box = new TextBox();
      this.box.bordered = false;
      this.box.width = this.boxWidth - 10;
      this.layoutBox();
      this.box.setText("");
      this.box.inputMode = inputMode;
      this.leftCommand = new Command(Texts.closeLabel, 120);
      Screen.activeDialog = this;
   }

   public final void showConfirm(final String s, final Task onConfirm, final int inputMode) {
      // A message that contains the fixed decoded marker forces input mode 1.
      int matched = 0;
      if (s.indexOf(StringDecoder.decode(new byte[] { 89, 88, -124, -118, -102, 19, 23, 93, -90, -109, 23, 19, 94, 94 },
            "70e07c", "UTF-8")) != -1) {
         matched = 1;
      }
      // A message the filter intercepts is never shown, and the previous onConfirm stays in place.
      if (MessageFilter.getInstance().intercept(s)) {
         return;
      }
      this.layout(s, matched != 0 ? 1 : inputMode);
      this.onConfirm = onConfirm;
      this.centerCommand = new Command(Texts.okLabel,
            this.onConfirm);
      Screen.activeDialog = this;
      this.box.setFocused(true);
   }

   public final void paint(final Graphics graphics) {
      Screen.dimBackground(graphics);
      Screen.skin.drawFrame(graphics, Screen.centerX - this.boxWidth / 2,
            Screen.height - this.boxHeight - (Screen.height - Screen.bars[0].top + 5),
            this.boxWidth, this.boxHeight, 0);
      // Centers the lines in the space above the box by subtracting half the line count times the
      // line height, plus half a line, from the middle of that space.
      final int startY = Screen.height - this.boxHeight
            - (Screen.height - Screen.bars[0].top + 5)
            + (this.boxHeight - this.box.height - 8) / 2
            - (this.lines.length >> 1)
                  * Scene.lineHeight
            - Scene.lineHeight / 2;
      int offset = 0;
      for (int i = 0; i < this.lines.length; ++i, offset += Scene.lineHeight) {
         Screen.font.drawString(graphics, this.lines[i], Screen.centerX,
               offset + startY, 2);
      }
      this.box.paint(graphics);
      if (Device.touchUi) {
         Screen.dimBackground(graphics);
         Screen.skin.drawBar(graphics);
         Screen.skin.drawCommands(graphics, this.leftCommand, this.centerCommand, this.rightCommand);
      } else {
         super.paint(graphics);
      }
   }

   @Override
   public final void scroll(final int amount) {
      this.box.scroll(amount);
   }

   @Override
   public final void update() {
      this.box.update();
      if (this.box.changed) {
         this.rightCommand = this.box.getCommand();
      }
      if (Device.touchUi && Screen.inputMode != 0) {
         Screen.skin.updateCommands(this.leftCommand, this.centerCommand, this.rightCommand);
      } else {
         super.update();
      }
   }
}
