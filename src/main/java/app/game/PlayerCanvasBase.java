/*
 * Screen base that makes itself Ui's current screen each time it is shown.
 */
package app.game;

public abstract class PlayerCanvasBase extends BaseScreen {

    public final void onShow() {
        Ui.currentScreen = this;
    }
}
