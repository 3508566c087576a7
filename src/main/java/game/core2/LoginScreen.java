package game.core2;

import game.core2.main.GameMidlet;

import java.util.Hashtable;

/**
 * Logs in on a thread of its own, under the loading dialog that 54 completes; an unreachable
 * server is said here, with Retry.
 */
public final class LoginScreen extends Scene implements Feature, Runnable {

    static final int LOGIN = 1;
    public static LoginScreen instance;
    private Hashtable params;
    private String user, password;
    private byte mode;

    public static LoginScreen getInstance() {
        if (instance == null) {
            instance = new LoginScreen();
        }
        return instance;
    }

    public void login(Hashtable params, String user, String password, byte mode) {
        this.params = params;
        this.user = user;
        this.password = password;
        this.mode = mode;
        title = Texts.loginTitle;
        rows = new String[] {user, Texts.connectingText};
        centerCommand = null;
        Scheduler.getInstance().show(this);
        new Thread(this).start();
    }

    // the login: user, password, mode, then the count of parameters (none are given)
    public void run() {
        try {
            Connection.getInstance().open(GameMidlet.server);
            Packet packet = new Packet(LOGIN);
            packet.writer.writeUTF(user);
            packet.writer.writeUTF(password);
            packet.writer.writeByte(mode);
            packet.writer.writeByte(params.size());
            Connection.getInstance().send(packet);
            synchronized (Screen.class) {
                Scheduler.getInstance().setProgress(50);
                rows = new String[] {user, Texts.waitingText};
            }
        } catch (Exception ex) {
            synchronized (Screen.class) {
                if (Screen.activeDialog == Scheduler.getInstance()) {
                    Screen.closeDialog();
                }
                rows = new String[] {user, Texts.unreachableText, String.valueOf(ex.getMessage())};
                centerCommand = new Command(Texts.retryLabel, new SessionConnectTask(user, password));
            }
        }
    }

    // loading is complete: the game screen opens
    public void execute() {
        FriendList.getInstance().open(World.getInstance());
    }
}
