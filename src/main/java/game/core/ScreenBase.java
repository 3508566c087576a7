/*
 * Base screen whose activate call makes it the current UI screen.
 */
package game.core;

public abstract class ScreenBase extends BaseScreen {
	public final void activate() {
		Ui.currentScreen = this;
	}
}
