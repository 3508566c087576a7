/*
 * Launches the unnamed side the same way the other two midlets do: first start only, it reads
 * settings, builds the player avatar and MainCanvas, sizes Gui, notes pointer support in Device
 * and registers the packet handler. It then starts a loop thread and the connect task. The loop
 * updates Gui under its class lock and repaints every 50 ms, and destroyApp stops it, closes the
 * Session and resets registered statics.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Avatar;
import unnamed.ConnectTask;
import unnamed.Device;
import unnamed.Gui;
import unnamed.MainCanvas;
import unnamed.PacketHandler;
import unnamed.Session;
import unnamed.Static;

/** Starts the unnamed copy. Settings server, user and password: app, else system properties. */
public final class GameMidlet extends MIDlet implements Runnable {

    public static Avatar player;
    public static String server;
    private MainCanvas canvas;
    /**
     * volatile, so the loop thread reads the value destroyApp sets.
     */
    private volatile boolean running;

    protected final void startApp() {
        // A non-null canvas means setup already ran; only setCurrent below is repeated.
        if (canvas == null) {
            server = setting("server", "localhost:19129");
            player = new Avatar();
            player.setName(setting("user", ""));
            canvas = new MainCanvas();
            // Gui is sized from the canvas, so the canvas must exist first.
            Gui.init(canvas.getWidth(), canvas.getHeight());
            Device.touchScreen = canvas.hasPointerEvents();
            // The handler is registered before ConnectTask runs, so early packets are handled.
            PacketHandler.register();
            running = true;
            new Thread(this).start();
            new ConnectTask(setting("user", ""), setting("password", "")).execute();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    /**
     * Looks up the app property, then the system property, then returns the fallback; only null
     * counts as missing.
     */
    private String setting(String name, String fallback) {
        String value = getAppProperty(name);
        if (value == null) {
            value = System.getProperty(name);
        }
        return value != null ? value : fallback;
    }

    /**
     * Runs until destroyApp clears running; each pass updates Gui under its lock, requests a
     * repaint, then sleeps 50 ms.
     */
    public void run() {
        while (running) {
            synchronized (Gui.class) {
                Gui.update();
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
        // The loop is stopped before Session is closed, and Static.resetAll then clears registered
        // statics.
        running = false;
        Session.getInstance().close();
        Static.resetAll();
    }
}
