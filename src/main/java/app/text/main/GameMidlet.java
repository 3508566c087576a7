/*
 * MIDlet entry point of the app.text copy. The first startApp does the setup: it reads the
 * settings, creates the player actor and canvas, sets up the Gui and registers the packet
 * handlers. It then starts the update thread and runs a login with the configured user and
 * password. Later calls only show the canvas again. run loops until destroyApp clears running;
 * destroyApp also closes the Network and resets the statics.
 */
package app.text.main;

import app.text.Actor;
import app.text.Device;
import app.text.Gui;
import app.text.LoginAction;
import app.text.MainCanvas;
import app.text.Network;
import app.text.PacketHandler;
import app.text.Static;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the app.text copy. Settings server (host:port), user and password: application
 * properties, else system properties.
 */
public final class GameMidlet extends MIDlet implements Runnable {

    public static Actor player;
    public static String server;
    private MainCanvas canvas;
    /**
     * volatile so that the loop thread sees the write made by destroyApp.
     */
    private volatile boolean running;

    protected final void startApp() {
        // canvas serves as the first-start flag, since startApp is called again after every pause.
        if (canvas == null) {
            server = setting("server", "localhost:19129");
            player = new Actor();
            player.setName(setting("user", ""));
            canvas = new MainCanvas();
            Gui.init(canvas.getWidth(), canvas.getHeight());
            Device.touchEnabled = canvas.hasPointerEvents();
            PacketHandler.register();
            running = true;
            new Thread(this).start();
            new LoginAction(setting("user", ""), setting("password", "")).execute();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    private String setting(String name, String fallback) {
        String value = getAppProperty(name);
        if (value == null) {
            value = System.getProperty(name);
        }
        // The lookup tries the application property first, then the system property, then the
        // fallback; with no server setting anywhere, server becomes "localhost:19129".
        return value != null ? value : fallback;
    }

    // about 20 times a second: update, then repaint
    public void run() {
        while (running) {
            // Holding the Gui class lock keeps this update from running at the same time as other
            // code that locks Gui.class.
            synchronized (Gui.class) {
                Gui.update();
            }
            canvas.repaint();
            try {
                // The 50 ms sleep comes on top of the update time, so the rate is a little under
                // 20 a second.
                Thread.sleep(50);
            } catch (InterruptedException ex) {
            }
        }
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        running = false;
        Network.getInstance().close();
        Static.resetAll();
    }
}
