/*
 * Starts the game.core2 side: on the first startApp it reads settings, creates the player and
 * canvas, sizes Screen to the canvas, attaches the packet handler and starts a loop thread before
 * sending the login task. The loop thread calls Screen.update under the Screen class lock, then
 * asks for a repaint. destroyApp stops the loop, closes the connection and resets registered
 * static state.
 */
package game.core2.main;

import game.core2.Avatar;
import game.core2.Connection;
import game.core2.Device;
import game.core2.GameCanvas;
import game.core2.PacketHandler;
import game.core2.Screen;
import game.core2.SessionConnectTask;
import game.core2.Static;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game.core2 copy. Settings server (host:port), user and password: application
 * properties, else system properties.
 */
public final class GameMidlet extends MIDlet implements Runnable {

    public static Avatar player;
    public static String server;
    private GameCanvas canvas;
    /**
     * volatile so the loop thread sees the false written by destroyApp.
     */
    private volatile boolean running;

    protected final void startApp() {
        // The null check keeps setup to the first start; a later startApp after a pause only shows
        // the canvas again.
        if (canvas == null) {
            server = setting("server", "localhost:19129");
            player = new Avatar();
            player.setName(setting("user", ""));
            canvas = new GameCanvas();
            // Screen.init needs the canvas size, so it follows creating the canvas.
            Screen.init(canvas.getWidth(), canvas.getHeight());
            Device.touchUi = canvas.hasPointerEvents();
            // The handler is attached before the login task runs, so replies to it can be handled.
            PacketHandler.attach();
            running = true;
            new Thread(this).start();
            new SessionConnectTask(setting("user", ""), setting("password", "")).execute();
        }
        // Called on every start, so a resumed MIDlet shows the canvas again.
        Display.getDisplay(this).setCurrent(canvas);
    }

    /**
     * The application property wins, then the system property, then the fallback; an empty string
     * counts as set.
     */
    private String setting(String name, String fallback) {
        String value = getAppProperty(name);
        if (value == null) {
            value = System.getProperty(name);
        }
        return value != null ? value : fallback;
    }

    // update, then repaint, 20 times a second
    public void run() {
        while (running) {
            // Locking Screen.class keeps an update from interleaving with other code that locks
            // the same class.
            synchronized (Screen.class) {
                Screen.update();
            }
            canvas.repaint();
            try {
                // The 50 ms sleep comes after the update and the repaint request, so the rate is
                // at most 20 frames a second.
                Thread.sleep(50);
            } catch (InterruptedException ex) {
            }
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        // The loop is stopped first, then the connection is closed, then Static.resetAll clears
        // registered statics, so a later start begins from fresh state.
        running = false;
        Connection.getInstance().close();
        Static.resetAll();
    }
}
