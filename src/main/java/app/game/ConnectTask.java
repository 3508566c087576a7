/*
 * Drops the login screen singleton so that getInstance builds a fresh one, initializes it with an
 * empty table, the stored credentials and mode -1, and makes it the current screen.
 */
package app.game;

import java.util.Hashtable;

public final class ConnectTask implements Task {

    private final String userName;
    private final String password;

    public ConnectTask(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public final void execute() {

        LoginScreen.instance = null;
        LoginScreen.getInstance().init(new Hashtable(), userName, password, (byte) -1);
        Ui.currentScreen = LoginScreen.getInstance();
    }
}
