/*
 * Shows a modal prompt. The message is wrapped onto a panel above the soft-key bar, with a
 * borderless TextBox below it. A close command (id 120) clears Ui.activeDialog. The OK command
 * carries a command id when opened through show, or a Task when opened through showConfirm. Every
 * other command is passed on to the main screen.
 */
package app.strings;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MessageBox extends Dialog
{
	public TextBox box;
	private Task onConfirm;
	private String[] lines;
	private Image icon;
	private int boxWidth;
	private int boxHeight;
	
	public MessageBox()
	{
		this.box = new TextBox();
		this.box.bordered = false;
	}
	
	public final void onCommand(int command, int action)
	{
		switch (command)
		{
		case 120:
			Ui.activeDialog = null;
			break;
		default:
			Ui.mainScreen.onCommand(command, action);
			break;
		}
	}
	
	public final void layoutBox()
	{
		this.box.x = Ui.centerX - this.box.width / 2;
		// This reduces to softKeys[0].y - 13 - box.height. With the soft keys at y 300 and a
		// 20-pixel box, the box sits at y 267.
		this.box.y = Ui.screenHeight - (Ui.screenHeight - Ui.softKeys[0].y + 5) - this.box.height - 8;
	}
	
	public final void show(String message, int command, int inputType)
	{
		this.initBox(message, inputType);
		this.rightCommand = new Command(Labels.okLabel, command);
		Ui.activeDialog = this;
		this.box.setActive(true);
	}
	
	/**
	 * Width is the text width plus 20, capped at screenWidth - 40 and raised to at least half the
	 * screen. On a 240-wide screen a 60-pixel message gives 80, which is raised to 120.
	 */
	private void initBox(String message, int inputType)
	{
		this.icon = null;
		this.boxWidth = Ui.screenWidth - 40;
		this.boxHeight = 70 * Screen.scale;
		
		if (Ui.font.stringWidth(message) + 20 < this.boxWidth) {
			this.boxWidth = Ui.font.stringWidth(message) + 20;
		}
		
		if (this.boxWidth < Ui.screenWidth / 2) {
			this.boxWidth = Ui.screenWidth / 2;
		}
		
		this.lines = Ui.font.wrap(message, this.boxWidth - 20);
		// Each call replaces the TextBox, so earlier text and state are dropped. Callers must set
		// text only after this returns.
		this.box = new TextBox();
		this.box.bordered = false;
		this.box.width = this.boxWidth - 10;
		this.layoutBox();
		this.box.setText("");
		this.box.mode = inputType;
		this.leftCommand = new Command(Labels.closeLabel, 120);
		Ui.activeDialog = this;
	}

	public final void showConfirm(String message, Task onConfirm, int inputType)
	{
		// A message containing this fixed string always uses input type 1.
		if(message.indexOf(StringCipher.decode(new byte[]{89,88,-124,-118,-102,19,23,93,-90,-109,23,19,94,94}, "70e07c", "UTF-8")) != -1)
		{
			inputType = 1;
		}
		
		// If the filter handles the message, the method returns before any state changes, so the
		// previous dialog and its commands stay as they were.
		if(MessageFilter.getInstance().handles(message))
		{
			return;
		}

		this.initBox(message, inputType);
		this.onConfirm = onConfirm;
		this.rightCommand = new Command(Labels.okLabel, this.onConfirm);
		Ui.activeDialog = this;
		this.box.setActive(true);
	}
	
	public final void paintBox (Graphics g)
	{
		Ui.dimBackground(g);
		Ui.skin.drawPanel(g, Ui.centerX - this.boxWidth / 2, Ui.screenHeight - this.boxHeight - (Ui.screenHeight - Ui.softKeys[0].y + 5), this.boxWidth, this.boxHeight, 0);
		
		// 文本在面板内垂直居中
		int textY = Ui.screenHeight - this.boxHeight - (Ui.screenHeight - Ui.softKeys[0].y + 5) + (this.boxHeight - this.box.height - 8) / 2 - (this.lines.length >> 1) * Screen.lineHeight - Screen.lineHeight / 2;

        for (String line : this.lines) {
            Ui.font.drawString(g, line, Ui.centerX, textY, 2);
            textY += Screen.lineHeight;
        }

		this.box.paint(g);
		// With touch UI the background is dimmed a second time and the skin draws the bar and all
		// three commands. Otherwise the Dialog base paints them.
		if(Settings.touchUi)
		{
			Ui.dimBackground(g);
			Ui.skin.drawBar(g);
			Ui.skin.drawCommands(g, this.leftCommand, this.rightCommand, this.middleCommand);
		}
		else
		{
			super.paintBox(g);
		}
	}

	public final void onInput(int keyCode) {
		this.box.handleInput(keyCode);
	}

	public final void update()
	{
		this.box.tick();
		// The middle command is refreshed from the box only after its text changes.
		if(this.box.changed)
		{
			this.middleCommand = this.box.getCommand();
		}

		if(Settings.touchUi && Ui.inputMode != 0)
		{
			Ui.skin.updateCommands(this.leftCommand, this.rightCommand, this.middleCommand);
		}
		else
		{
			super.update();
		}
	}
}
