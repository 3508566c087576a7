package app.text;

import app.text.main.GameMidlet;

import java.util.Hashtable;

/**
 * Connects to the server and logs in, on a thread of its own, under the loading dialog; once
 * the server's status (54) completes the loading, the game view opens. An unreachable server
 * is said here, with Retry.
 */
public final class LoginScreen extends Screen implements Popup, Runnable {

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

    public void setup(Hashtable params, String user, String password, byte mode) {
        this.params = params;
        this.user = user;
        this.password = password;
        this.mode = mode;
        title = Lang.loginTitle;
        rows = new String[] {user, Lang.connectingText};
        rightCommand = null;
        Audio.getInstance().show(this);
        new Thread(this).start();
    }

    // the login: user, password, mode, then the count of parameters (the callers pass none)
    public void run() {
        try {
            Network.getInstance().open(GameMidlet.server);
            Message message = new Message(LOGIN);
            message.writer.writeUTF(user);
            message.writer.writeUTF(password);
            message.writer.writeByte(mode);
            message.writer.writeByte(params.size());
            Network.getInstance().send(message);
            synchronized (Gui.class) {
                Audio.getInstance().setProgress(50);
                rows = new String[] {user, Lang.waitingText};
            }
        } catch (Exception ex) {
            synchronized (Gui.class) {
                if (Gui.activeDialog == Audio.getInstance()) {
                    Gui.closeDialog();
                }
                rows = new String[] {user, Lang.unreachableText, String.valueOf(ex.getMessage())};
                rightCommand = new SoftKey(Lang.retryLabel, new LoginAction(user, password));
            }
        }
    }

    // loading is complete: the game view opens
    public void execute() {
        SceneManager.getInstance().open(World.getInstance());
    }
}
