package app.game;

import game.main.GameMidlet;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Connects to the server and logs in, on a thread of its own, under the loading dialog; once
 * the server's status (54) completes the loading, the game screen opens. An unreachable server
 * is said here, with Retry.
 */
public final class LoginScreen extends BaseScreen implements RefreshTarget, Runnable {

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
        title = Texts.loginTitle;
        rows = new String[] {user, Texts.connectingText};
        okCommand = null;
        LoadingView.getInstance().show(this);
        new Thread(this).start();
    }

    // the login: user, password, mode, then the count of parameters and each key and value
    public void run() {
        try {
            Connection.getInstance().open(GameMidlet.server);
            Message message = new Message(LOGIN);
            message.writer.writeUTF(user);
            message.writer.writeUTF(password);
            message.writer.writeByte(mode);
            message.writer.writeByte(params.size());
            for (Enumeration keys = params.keys(); keys.hasMoreElements();) {
                Object key = keys.nextElement();
                message.writer.writeUTF(key.toString());
                message.writer.writeUTF(params.get(key).toString());
            }
            Connection.getInstance().send(message);
            synchronized (Ui.class) {
                LoadingView.getInstance().setProgress(50);
                rows = new String[] {user, Texts.waitingText};
            }
        } catch (Exception ex) {
            synchronized (Ui.class) {
                if (Ui.activeDialog == LoadingView.getInstance()) {
                    Ui.closePopup();
                }
                rows = new String[] {user, Texts.unreachableText, String.valueOf(ex.getMessage())};
                okCommand = new MenuCommand(Texts.retryLabel, new ConnectTask(user, password));
            }
        }
    }

    // loading is complete: the game screen opens
    public void refresh() {
        ViewStack.getInstance().open(GameWorld.getInstance());
    }
}
