/*
 * Lets any screen subclass make itself the current screen through activate.
 */
package app.text;

public abstract class SceneBase extends  Screen {

public final void activate() {
        Gui.currentScreen = this;
    }
}
