package unnamed;

import java.util.Hashtable;

/**
 * Opens a new request screen for user and password with an empty parameter table, then makes it
 * current.
 */
public final class ConnectTask implements Task
{
    private final String user, password;

    public ConnectTask(String user, String password)
    {
        this.user = user;
        this.password = password;
    }

    @Override
    public final void execute()
    {
        // Clears the held RequestScreen before getInstance is called below.
        RequestScreen.instance = null;
        final Hashtable hs = new Hashtable();

        RequestScreen.getInstance().open(hs, user, password, (byte)-1);

        Gui.currentScreen = RequestScreen.getInstance();
    }
}
