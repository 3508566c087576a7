/*
 * Clears LoginScreen.instance before calling getInstance, initialises that screen with an empty
 * table, the credentials and mode -1, then makes it current.
 */
package app.strings;

import java.util.Hashtable;

public final class LoginTask implements Task
{
	private final String userName;
	private final String password;
	
	public LoginTask(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}
	
	public final void execute()
	{
		LoginScreen.instance = null;
		LoginScreen.getInstance().init(new Hashtable(), userName, password, (byte)-1);
		Ui.currentScreen = LoginScreen.getInstance();
	}
}
