package game.core;

import game.core.main.GameMidlet;

import java.util.Hashtable;

/**
 * Connects and logs in on a thread of its own, under the loading dialog; the server's status
 * (54) completes the loading and the main screen opens. An unreachable server is said here.
 */
public final class OnlineScreen extends BaseScreen implements PendingTask, Runnable {

    static final int LOGIN = 1;
    public static OnlineScreen instance;
    private Hashtable params;
    private String user;
    private String password;
    private byte mode;

    public static OnlineScreen getInstance() {
        if (instance == null) {
            instance = new OnlineScreen();
        }
        return instance;
    }

    public void init(Hashtable params, String user, String password, byte mode) {
        this.params = params;
        this.user = user;
        this.password = password;
        this.mode = mode;
        title = user;
        Feedback.getInstance().show(this);
        new Thread(this).start();
    }

    // the login: user, password, mode and the count of parameters (none is passed)
    public void run() {
        try {
            Connection.getInstance().open(GameMidlet.server);
            Packet packet = new Packet(LOGIN);
            packet.output.writeUTF(user);
            packet.output.writeUTF(password);
            packet.output.writeByte(mode);
            packet.output.writeByte(params.size());
            Connection.getInstance().send(packet);
            synchronized (Ui.class) {
                Feedback.getInstance().setProgress(50);
                rows = new String[] {Texts.waitingText};
            }
        } catch (Exception e) {
            synchronized (Ui.class) {
                if (Ui.activeDialog == Feedback.getInstance()) {
                    Ui.closeDialog();
                }
                rows = new String[] {Texts.unreachableText, String.valueOf(e.getMessage())};
                rightKey = new SoftKey(Texts.retryLabel, new ConnectTask(user, password));
            }
        }
    }

    public void execute() {
        ScreenState.getInstance().open(GameWorld.getInstance());
    }
}
