/*
 * Entry point of the MIDlet. The first startApp reads the settings, creates the player and the
 * canvas, sets up the UI and message handling, starts the background loop and begins the login;
 * later calls only put the canvas back on the display. The loop updates the UI while holding a
 * lock on Ui.class, then repaints and sleeps for 50 ms, until destroyApp clears running, closes
 * the connection and resets the static state.
 */
package app.strings.main;

import app.strings.Connection;
import app.strings.LoginTask;
import app.strings.MainCanvas;
import app.strings.ServerMessageHandler;
import app.strings.Settings;
import app.strings.Static;
import app.strings.Ui;
import app.strings.Unit;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the app.strings copy. Settings server, user and password: application properties,
 * else system properties.
 */
public final class GameMidlet extends MIDlet implements Runnable {

    public static Unit player;
    public static String server;
    private MainCanvas canvas;
    /**
     * Volatile, so the loop thread sees the false that destroyApp writes.
     */
    private volatile boolean running;

    protected final void startApp() {
        // The canvas is null only on the first start, so resuming after a pause does not start a
        // second thread or a second login.
        if (canvas == null) {
            server = setting("server", "localhost:19129");
            player = new Unit();
            player.setName(setting("user", ""));
            canvas = new MainCanvas();
            // Runs after the canvas exists because it needs the canvas's width and height.
            Ui.init(canvas.getWidth(), canvas.getHeight());
            Settings.touchUi = canvas.hasPointerEvents();
            ServerMessageHandler.register();
            // Set before the thread starts; otherwise the loop could test it as false and end at
            // once.
            running = true;
            new Thread(this).start();
            new LoginTask(setting("user", ""), setting("password", "")).execute();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    /**
     * Looks for the application property first, then the system property, then uses the fallback;
     * for example, a "user" found in neither gives "".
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
            // Other threads that lock Ui.class cannot change UI state while an update is in
            // progress.
            synchronized (Ui.class) {
                Ui.update();
            }
            canvas.repaint();
            try {
                // With the update and repaint work added, this gives at most 20 passes a second;
                // an interrupt is ignored and the loop goes on while running is true.
                Thread.sleep(50);
            } catch (InterruptedException ex) {
            }
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        running = false;
        Connection.getInstance().close();
        Static.resetAll();
    }
}
