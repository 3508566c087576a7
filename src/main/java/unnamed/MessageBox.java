/*
 * Modal text dialog that shows a wrapped message above an input panel. It offers a Close command
 * and an OK command; OK either sends a command code or runs a confirmation task. Both show methods
 * size the box from the text, rebuild the panel and install the dialog as Gui.activeDialog. Each
 * frame, update() refreshes the panel and the command bar, and paint() draws the box just above
 * the first bar.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MessageBox extends Dialog
{

	private String[] lines;
	public InputPanel panel;
	private Task confirmAction;
	private Image icon;
	private int boxWidth, boxHeight;

	public MessageBox()
	{
		super();
		panel = new InputPanel();
		panel.active = false;
	}

	@Override
	public final void handleCommand(final int command, final int b)
	{
		// Command 120, bound to Close in setupBox, dismisses the dialog. Any other command is
		// passed to the main screen.
		switch (command)
		{
			case 120:
			{
				Gui.activeDialog = null;
				return;
			}
			default:
			{
				Gui.mainScreen.handleCommand(command, b);
				return;
			}
		}
	}

	public final void layoutPanel()
	{
		// Centers the panel horizontally. Its top is set so the panel's bottom sits 8 pixels above
		// the box's bottom edge, which is itself 5 pixels above the top of Gui.bars[0].
		panel.left = Gui.centerX - panel.width / 2 - 0;
		panel.top = Gui.height - (Gui.height - Gui.bars[0].top + 5) - panel.height - 8;
	}

	public final void showText(final String str, final int command, final int menuId)
	{
		setupBox(str, menuId);

		rightCommand = new Command(Texts.okLabel, command);

		Gui.activeDialog = this;

		panel.setFocused(true);
	}

	/**
	 * The width is the text width plus 20 pixels, clamped between half the screen width and the
	 * screen width minus 40. For example, on a 240-wide screen a 50-pixel string gives 70, which
	 * is raised to 120. The text is wrapped to the width minus 20. A new empty panel replaces the
	 * old one on each call, so any panel text set before the call is lost.
	 */
	private void setupBox(final String str, final int menuId)
	{
		icon = null;
		boxWidth = Gui.width - 40;
		boxHeight = 70 * Screen.scale;
		if (Gui.font.stringWidth(str) + 20 < boxWidth)
		{
			boxWidth = Gui.font.stringWidth(str) + 20;
		}
		if (boxWidth < Gui.width / 2)
		{
			boxWidth = Gui.width / 2;
		}
		lines = Gui.font.splitLines(str, boxWidth - 20);
		panel = new InputPanel();
		panel.active = false;
		panel.width = boxWidth - 10;
		layoutPanel();
		panel.setText("");
		panel.mode = menuId;
		leftCommand = new Command(Texts.closeLabel, 120);
		Gui.activeDialog = this;
	}

	public final void showConfirm(final String str, final Task confirmTask, int menuId)
	{
		// Text that contains the decoded marker string forces menuId to 1, which becomes the panel
		// mode.
		if (str.indexOf(StringDecoder.decode(new byte[]
				{
					89, 88, -124, -118, -102, 19, 23, 93, -90, -109, 23, 19, 94, 94
				}, "70e07c", "UTF-8")) != -1)
		{
			menuId = 1;
		}
		// A message the filter blocks is dropped before any state changes, so the previous dialog
		// stays as it was.
		if (MessageFilter.getInstance()
				.blocks(str))
		{
			return;
		}
		setupBox(str, menuId);

		confirmAction = confirmTask;

		rightCommand = new Command(Texts.okLabel, confirmAction);
		Gui.activeDialog = this;

		panel.setFocused(true);
	}

	public final void paint(final Graphics g)
	{

		Gui.drawShade(g);
		Gui.skin
				.drawPanel(g, Gui.centerX - boxWidth / 2,
						Gui.height - boxHeight - (Gui.height - Gui.bars[0].top + 5), boxWidth,
						boxHeight, 0);
		// The first text line's y is the middle of the space above the panel, raised by half the
		// line count times the line height, plus half a line.
		int y = Gui.height - boxHeight - (Gui.height - Gui.bars[0].top + 5) + (boxHeight - panel.height - 8) / 2 - (lines.length >> 1) * Screen.lineHeight - Screen.lineHeight / 2;

		int i = 0;
		while (i < lines.length)
		{
			Gui.font
					.drawString(g, lines[i], Gui.centerX, y, 2);
			i++;
			y = y + Screen.lineHeight;
		}

		panel.paint(g);
		
		// On touch screens, the shade and the skin's command bar are drawn over the box in place
		// of the Dialog's own command painting.
		if (Device.touchScreen)
		{
			Gui.drawShade(g);
			Gui.skin
					.drawBar(g);
			Gui.skin
					.drawCommands(g, leftCommand, rightCommand, centerCommand);
			return;
		}

		super.paint(g);
	}

	public final void scroll(final int n)
	{
		panel.keyPressed(n);
	}

	public final void update()
	{
		panel.update();

		// The center command is taken from the panel only after the panel reports a change.
		if (panel.changed)
			centerCommand = panel.getCommand();

		if (Device.touchScreen && Gui.controlMode != 0)
			Gui.skin
					.updateCommands(leftCommand, rightCommand, centerCommand);
		else
			super.update();
	}
}
