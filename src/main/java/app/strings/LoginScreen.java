/*
 * Connects and sends the login in the background while the progress dialog shows, and reports an
 * unreachable server on this screen with a retry command. init must run first: it stores the
 * credentials, registers this screen as the dialog's action and starts the thread. The status
 * packet later finishes the progress dialog, which calls execute to open the world.
 */
package app.strings;

import app.strings.main.GameMidlet;

import java.util.Hashtable;

/**
 * Logs in under the progress dialog, which 54 ends; an unreachable server is said here.
 */
public final class LoginScreen extends Screen implements Action, Runnable {

    static final int LOGIN = 1;
    public static LoginScreen instance;
    private Hashtable params;
    private String user;
    private String password;
    private byte mode;

    public static LoginScreen getInstance() {
        if (instance == null) {
            instance = new LoginScreen();
        }
        return instance;
    }

    public void init(Hashtable params, String user, String password, byte mode) {
        this.params = params;
        this.user = user;
        this.password = password;
        this.mode = mode;
        title = Labels.loginTitle;
        rows = new String[] {user};
        // Progress is shown before the thread starts, so a fast failure can find it active and
        // close it.
        Progress.getInstance().show(this);
        new Thread(this).start();
    }

    // the login: user, password, mode, then the count of parameters (none are given)
    public void run() {
        try {
            Connection.getInstance().open(GameMidlet.server);
            Packet p = new Packet(LOGIN);
            p.writer.writeUTF(user);
            p.writer.writeUTF(password);
            p.writer.writeByte(mode);
            // Only the size of params is written, not its entries.
            p.writer.writeByte(params.size());
            Connection.getInstance().send(p);
            synchronized (Ui.class) {
                // 50% marks the request as sent; the status packet completes the load.
                Progress.getInstance().setValue(50);
            }
        } catch (Exception ex) {
            synchronized (Ui.class) {
                if (Ui.activeDialog == Progress.getInstance()) {
                    Ui.closeDialog();
                }
                // String.valueOf turns a null exception message into "null" instead of failing.
                rows = new String[] {user, Labels.unreachableText, String.valueOf(ex.getMessage())};
                // Retry builds a fresh LoginTask with the same user and password.
                rightCommand = new Command(Labels.retryLabel, new LoginTask(user, password));
            }
        }
    }

    /**
     * Runs through Progress.finish once the status packet arrives.
     */
    public void execute() {
        TabView.getInstance().open(World.getInstance());
    }
}
