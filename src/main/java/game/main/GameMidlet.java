package game.main;

import app.game.Actor;
import app.game.ConnectTask;
import app.game.Connection;
import app.game.GameCanvas;
import app.game.InputForm;
import app.game.ServerMessageHandler;
import app.game.Static;
import app.game.Ui;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the app.game copy: its canvas, the packet handler, the loop and the login. The settings
 * server (host:port, default localhost:19129), user and password come from the application
 * properties, else from the system properties.
 */
public final class GameMidlet extends MIDlet implements Runnable {

    public static Actor player;
    public static String server;
    private GameCanvas canvas;
    private volatile boolean running;

    protected final void startApp() {
        if (canvas == null) {
            server = setting("server", "localhost:19129");
            player = new Actor();
            player.setName(setting("user", ""));
            canvas = new GameCanvas();
            Ui.init(canvas.getWidth(), canvas.getHeight());
            InputForm.customFrame = canvas.hasPointerEvents();
            ServerMessageHandler.register();
            running = true;
            new Thread(this).start();
            new ConnectTask(setting("user", ""), setting("password", "")).execute();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    private String setting(final String name, final String fallback) {
        String value = getAppProperty(name);
        if (value == null) {
            value = System.getProperty(name);
        }
        return value != null ? value : fallback;
    }

    // about 20 times a second: update, then repaint
    public final void run() {
        while (running) {
            synchronized (Ui.class) {
                Ui.update();
            }
            canvas.repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
            }
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(final boolean unconditional) {
        running = false;
        Connection.getInstance().close();
        Static.resetAll();
    }
}
