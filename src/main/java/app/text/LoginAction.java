/*
 * Drops the cached LoginScreen instance, sets up the one getInstance then returns with an empty
 * Hashtable, these credentials and flag -1, and shows it.
 */
package app.text;

import java.util.Hashtable;

public final class LoginAction implements Action {
private final String userName;
private final String password;

public LoginAction(String userName, String password) {
this.userName = userName;
this.password = password;
}

public final void execute() {
        LoginScreen.instance = null;
        LoginScreen.getInstance().setup(new Hashtable(), this.userName, this.password, (byte)-1);
        Gui.currentScreen = LoginScreen.getInstance();
}
}
