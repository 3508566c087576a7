/*
 * Drops any existing online screen, builds a fresh one from an empty table, the stored user name
 * and password and mode -1, then makes it current.
 */
package game.core;

import java.util.Hashtable;

public final class ConnectTask implements Task {
	private final String userName;
	private final String password;

	public ConnectTask(final String userName, final String password) {
		this.userName = userName;
		this.password = password;
	}

	public final void execute() {
		OnlineScreen.instance = null;
		
		OnlineScreen.getInstance().init(new Hashtable(), userName, password, (byte) -1);
		Ui.currentScreen = OnlineScreen.getInstance();
	}

}
