package unnamed;

import java.util.Hashtable;

/**
 * Opens a new request screen for url and token with an empty parameter table, then makes it
 * current.
 */
public final class ConnectTask implements Task
{
    private final String url, token;

    public ConnectTask(String url, String token)
    {
        this.url = url;
        this.token = token;
    }

    @Override
    public final void execute()
    {
        // Clears the held RequestScreen before getInstance is called below.
        RequestScreen.instance = null;
        final Hashtable hs = new Hashtable();

        RequestScreen.getInstance().open(hs, url, token, (byte)-1);

        Gui.currentScreen = RequestScreen.getInstance();
    }
}
