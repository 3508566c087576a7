/*
 * Abstract screen whose activate() makes it the current screen in Gui.
 */
package unnamed;

public abstract class Activatable extends Screen
{
	public final void activate()
	{
		Gui.currentScreen = this;
	}
}
