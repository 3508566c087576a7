/*
 * Starts the game. The first startApp() reads the settings, creates the player and the canvas,
 * sets up the Ui, registers the packet handlers, then starts the update loop and the connection
 * task. Each later startApp() only shows the canvas again. destroyApp() stops the loop, closes the
 * connection and resets the recorded static state.
 */
package game.core.main;

import game.core.ConnectTask;
import game.core.Connection;
import game.core.Device;
import game.core.Hero;
import game.core.MainCanvas;
import game.core.PacketHandler;
import game.core.Static;
import game.core.Ui;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game.core copy. Settings server (host:port), user and password: application
 * properties, else system properties.
 */
public final class GameMidlet extends MIDlet implements Runnable {

    public static Hero player;
    public static String server;
    private MainCanvas canvas;
    private volatile boolean running;

    protected final void startApp() {
        if (canvas == null) {
            // Each setting is looked up among the application properties first, then the system
            // properties, and only then falls back to the given default.
            server = setting("server", "localhost:19129");
            player = new Hero();
            player.setName(setting("user", ""));
            canvas = new MainCanvas();
            // Ui must be set up before the loop thread starts, because Ui.update reads the state
            // that init() builds.
            Ui.init(canvas.getWidth(), canvas.getHeight());
            Device.touchScreen = canvas.hasPointerEvents();
            PacketHandler.register();
            running = true;
            new Thread(this).start();
            // Connecting starts only after the handlers are registered, so no packet arrives
            // before there is a handler for it.
            new ConnectTask(setting("user", ""), setting("password", "")).execute();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    private String setting(String name, String fallback) {
        String value = getAppProperty(name);
        if (value == null) {
            value = System.getProperty(name);
        }
        return value != null ? value : fallback;
    }

    // about 20 times a second
    public void run() {
        while (running) {
            // The update holds the lock on the Ui class, so code that synchronizes on Ui.class
            // never runs part way through an update.
            synchronized (Ui.class) {
                Ui.update();
            }
            canvas.repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        // running is volatile, so the loop thread sees this change and ends after its current
        // sleep.
        running = false;
        Connection.getInstance().close();
        Static.resetAll();
    }
}
