/*
 * A screen whose activate call makes it Ui's current screen.
 */
package app.strings;

public abstract class ActiveScreen extends Screen
{
	public final void activate()
	{
		Ui.currentScreen = this;
	}
}
