/*
 * Boots the app.game side on the first startApp: it takes settings from properties, makes the
 * player actor and the canvas, sizes Ui to that canvas and registers the message handler before
 * starting a loop thread and the connect task. The loop locks Ui.class for each Ui.update,
 * requests a repaint and sleeps 50 ms. destroyApp ends the loop, closes the Connection and runs
 * Static.resetAll.
 */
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
 * Starts the app.game copy. Settings server (host:port), user and password: application
 * properties, else system properties.
 */
public final class GameMidlet extends MIDlet implements Runnable {

    public static Actor player;
    public static String server;
    private GameCanvas canvas;
    /**
     * volatile, so the write in destroyApp reaches the loop thread.
     */
    private volatile boolean running;

    protected final void startApp() {
        // Setup runs only while no canvas exists, so later starts skip it and only reuse the
        // canvas.
        if (canvas == null) {
            // Falls back to localhost port 19129 when neither kind of property names a server.
            server = setting("server", "localhost:19129");
            player = new Actor();
            player.setName(setting("user", ""));
            canvas = new GameCanvas();
            Ui.init(canvas.getWidth(), canvas.getHeight());
            // customFrame follows whether the canvas reports pointer events.
            InputForm.customFrame = canvas.hasPointerEvents();
            // Registered before the connect task, so the server's first replies have a handler.
            ServerMessageHandler.register();
            running = true;
            new Thread(this).start();
            new ConnectTask(setting("user", ""), setting("password", "")).execute();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    /**
     * Order of lookup: JAD or manifest property, then system property, then the given fallback; an
     * empty value is kept.
     */
    private String setting(String name, String fallback) {
        String value = getAppProperty(name);
        if (value == null) {
            value = System.getProperty(name);
        }
        return value != null ? value : fallback;
    }

    // about 20 times a second: update, then repaint
    public void run() {
        while (running) {
            // Other code that synchronizes on Ui.class cannot run in the middle of an update.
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

    protected final void destroyApp(boolean unconditional) {
        // Clearing running first stops the loop before the connection closes and Static.resetAll
        // clears registered statics.
        running = false;
        Connection.getInstance().close();
        Static.resetAll();
    }
}
