/*
 * Sends the login request on a worker thread and reports the outcome in this screen's rows. open
 * records the credentials and extra parameters, shows the loading dialog with this screen and
 * starts run on a new thread. run connects the shared session to the configured server, writes and
 * sends the login packet, then holds the Gui class lock that the session's reader thread also
 * takes. Under that lock it either raises the progress to 50 with a waiting row, or closes the
 * loading dialog and offers a retry. perform moves on to the game state screen.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

import main.GameMidlet;

/** Logs in on a thread of its own under the loading dialog; an unreachable server is said here. */
public final class RequestScreen extends Screen implements Action, Runnable {

    static final int LOGIN = 1;
    /**
     * The single instance, built on the first getInstance call.
     */
    public static RequestScreen instance;
    private Hashtable params;
    private String user;
    private String password;
    private byte mode;

    public static RequestScreen getInstance() {
        if (instance == null) {
            instance = new RequestScreen();
        }
        return instance;
    }

    /**
     * The fields are set before the thread starts, so run sees these values. params must be
     * non-null, because run calls its size.
     */
    public void open(Hashtable params, String user, String password, byte mode) {
        this.params = params;
        this.user = user;
        this.password = password;
        this.mode = mode;
        title = Texts.loginTitle;
        // Until run updates them, the rows show only the user name.
        rows = new String[] {user};
        LoadingScreen.getInstance().show(this);
        new Thread(this).start();
    }

    // login: user, password, mode, then the count of parameters and each key and value
    public void run() {
        try {
            Session.getInstance().open(GameMidlet.server);
            Packet packet = new Packet(LOGIN);
            packet.output.writeUTF(user);
            packet.output.writeUTF(password);
            packet.output.writeByte(mode);
            // writeByte keeps only the low eight bits of the size, so the count goes out as a
            // single byte ahead of the pairs.
            packet.output.writeByte(params.size());
            for (Enumeration keys = params.keys(); keys.hasMoreElements();) {
                Object key = keys.nextElement();
                packet.output.writeUTF(key.toString());
                // Keys and values are both sent through toString, so the table can hold any object
                // type.
                packet.output.writeUTF(params.get(key).toString());
            }
            Session.getInstance().send(packet);
            synchronized (Gui.class) {
                LoadingScreen.getInstance().setProgress(50);
                rows = new String[] {user, Texts.waitingText};
            }
        } catch (Exception ex) {
            synchronized (Gui.class) {
                // The loading dialog is closed only if it is still the active one, so a dialog
                // opened since then is left in place.
                if (Gui.activeDialog == LoadingScreen.getInstance()) {
                    Gui.closeDialog();
                }
                rows = new String[] {user, Texts.unreachableText, String.valueOf(ex.getMessage())};
                // Retry runs a ConnectTask with the same user and password, which starts the whole
                // login again.
                rightCommand = new Command(Texts.retryLabel, new ConnectTask(user, password));
            }
        }
    }

    /**
     * Called as this screen's action once the login has gone through, and opens the game state
     * through the view manager.
     */
    public void perform() {
        ViewManager.getInstance().open(GameState.getInstance());
    }
}
