/*
 * Shows a modal message panel above the soft-key bar, with wrapped text and a read-only InputBox
 * beneath it. show and showWithCallback both call setup, which sizes the panel, wraps the text,
 * replaces box with a fresh empty one and makes this the active dialog. The two differ in what the
 * OK key does: a callback type or a Task. Callers that fill box must do it after the show call,
 * because setup discards earlier text.
 */
package game.core;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MessageDialog extends DialogBase {
	private String[] lines;
	public InputBox box = new InputBox();
	private Task callback;
	private Image image;
	private int boxWidth;
	private int boxHeight;

	public MessageDialog() {
		this.box.editable = false;
	}

	/**
	 * Code 120 is the Close soft key set in setup; every other key goes on to the main screen.
	 */
	public final void handleKey(final int keyCode, final int params) {
		switch (keyCode) {
		case 120:
			Ui.activeDialog = null;
			break;
		default:
			Ui.mainScreen.handleKey(keyCode, params);
			break;
		}
	}

	public final void layoutBox() {
		// Ui.height cancels out, so y is the soft-key top minus the box height minus 13; a top of
		// 300 and a height of 20 give 267.
		this.box.x = Ui.centerX - this.box.width / 2;
		this.box.y = Ui.height
				- (Ui.height
						- Ui.softKeyAreas[0].top + 5)
				- this.box.height - 8;
	}

	public final void show(final String message, final int callbackType,
			final int select) {
		setup(message, select);
		rightKey = new SoftKey(Texts.ok, callbackType);
		Ui.activeDialog = this;
		this.box.setActive(true);
	}

	private void setup(final String message, final int select) {
		image = null;
		// The width starts at Ui.width - 40, shrinks to the text width plus 20, then is raised to
		// at least half the screen; with a screen 240 wide and text 50 wide, 70 becomes 120.
		boxWidth = Ui.width - 40;
		boxHeight = 70 * BaseScreen.scale;
		if (Ui.font.stringWidth(message) + 20 < boxWidth) {
			boxWidth = Ui.font.stringWidth(message) + 20;
		}
		if (boxWidth < Ui.width / 2) {
			boxWidth = Ui.width / 2;
		}
		lines = Ui.font.wrap(message,
				boxWidth - 20);
		box = new InputBox();
		box.editable = false;
		box.width = boxWidth - 10;
		this.layoutBox();
		box.setText("");
		box.mode = select;
		leftKey = new SoftKey(Texts.close, 120);
		Ui.activeDialog = this;
	}

	public final void showWithCallback(final String message,
			final Task callback, int select) {
		// A message containing the string decoded from this byte table forces select to 1; this
		// check runs before the filter, which can take the message so that no dialog opens.
		if (message.indexOf(ByteStringDecoder.decode(
					new byte[] { 89, 88, -124, -118, -102, 19, 23, 93, -90, -109, 23, 19, 94, 94 }, "70e07c", "UTF-8"))
			!= -1) {
			select = 1;
		}
		if (MessageFilter.getInstance().intercept(message)) {
			return;
		}

		setup(message, select);
		this.callback = callback;
		rightKey = new SoftKey(Texts.ok,
				this.callback);
		Ui.activeDialog = this;
		this.box.setActive(true);
	}

	public final void paint(final Graphics graphics) {
		Ui.drawOverlay(graphics);
		Ui.painter.drawPanel(graphics,
				Ui.centerX - boxWidth / 2, Ui.height - boxHeight
						- (Ui.height
								- Ui.softKeyAreas[0].top + 5),
				boxWidth, boxHeight, 0);
		// The panel top is the soft-key top minus 5 minus boxHeight, and the lines are centred in
		// the space above the box; with top 300, boxHeight 70, box height 20 and three lines of
		// 12, this gives 225 + 21 - 12 - 6 = 228.
		int textY = Ui.height - boxHeight
				- (Ui.height
						- Ui.softKeyAreas[0].top + 5) + (boxHeight - box.height - 8)
						/ 2 - (this.lines.length >> 1) * BaseScreen.lineHeight - BaseScreen.lineHeight / 2;
		for (int i = 0; i < this.lines.length; i++, textY += BaseScreen.lineHeight) {
			Ui.font.draw(graphics, this.lines[i],
					Ui.centerX, textY, 2);
		}
		box.paint(graphics);
		// On touch screens the bar and soft keys are drawn over a second overlay, not by the base
		// class.
		if (Device.touchScreen) {
			Ui.drawOverlay(graphics);
			Ui.painter.drawBar(graphics);
			Ui.painter.drawSoftKeys(graphics, leftKey,
					rightKey, middleKey);
		} else {
			super.paint(graphics);
		}
	}

	public final void onScroll(final int info) {
		this.box.scroll(info);
	}

	public final void update() {
		box.update();
		if (box.hasCommand) {
			middleKey = box.getCommand();
		}
		if (Device.touchScreen && Ui.inputMode != 0) {
			Ui.painter.updateSoftKeys(leftKey, rightKey, middleKey);
			return;
		}
		super.update();
	}
}
