/*
 * Clears LoginScreen.instance, then logs in through LoginScreen.getInstance with the stored
 * credentials, an empty table and flag -1, and makes that screen the current scene.
 */
package game.core2;

import java.util.Hashtable;

public final class SessionConnectTask implements Task {
   private final String user, password;

   public SessionConnectTask(String user, String password) {
      this.user = user;
      this.password = password;
   }

   @Override
   public void execute() {
      LoginScreen.instance = null;
      LoginScreen.getInstance().login(
            new Hashtable(), this.user, this.password, (byte) -1);
      Screen.currentScene = LoginScreen.getInstance();
   }
}
