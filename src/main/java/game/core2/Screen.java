/*
 * Holds all shared display state in static fields, which init must set before anything paints or
 * updates. update ticks the dialog if one is open, else the scene, and then ages the floating
 * items. paint draws the scene, then the dialog over it, then the floating items on top. The
 * canvas handlers and the login thread hold the Screen class lock while they use this state.
 */
package game.core2;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The screen's geometry, the shown scene and dialog, and what floats over them.
 */
public final class Screen {

    public static int width, height, centerX, centerY;
    // 0 while the player uses keys, 1 after the pointer
    public static int inputMode;
    public static GameFont font;
    public static Skin skin;
    public static Bar[] bars;
    public static Grid grid;
    public static Scene currentScene;
    public static World mainScreen;
    public static DialogBase activeDialog;
    public static MessageDialog inputDialog;
    // the soft-key bar tapped and not yet handled (0 to 2), or -1
    public static int tappedBar = -1;
    static final Vector floating = new Vector();

    public static void init(int w, int h) {
        width = w;
        height = h;
        centerX = w / 2;
        centerY = h / 2;
        font = new GameFont(Font.getDefaultFont());
        Scene.lineHeight = font.height + 2;
        // The scale is 1 below 240 pixels wide. For example, a width of 480 gives 2 and 360 gives
        // 1.
        Scene.scale = Math.max(1, w / 240);
        bars = new Bar[3];
        for (int i = 0; i < 3; ++i) {
            // For example, width 240 and line height 14 give three bars 80 wide and 18 tall,
            // starting at x 0, 80 and 160, at y = h - 18.
            bars[i] = new Bar(i * w / 3, h - Scene.lineHeight - 4, w / 3, Scene.lineHeight + 4);
        }
        skin = new Skin();
        grid = new Grid();
        inputDialog = new MessageDialog();
        inputMode = 0;
        // Resetting here clears a tap left over from before a re-init.
        tappedBar = -1;
        floating.removeAllElements();
        mainScreen = World.getInstance();
    }

    public static void update() {
        if (activeDialog != null) {
            activeDialog.update();
        } else if (currentScene != null) {
            currentScene.update();
        }
        // Walking backwards keeps the remaining indices valid while expired items are removed.
        for (int i = floating.size() - 1; i >= 0; --i) {
            // Each floating item is {content, {x, y, kind, ticks left}}.
            int[] place = (int[]) ((Object[]) floating.elementAt(i))[1];
            // kind 1 rises as it fades
            place[1] -= place[2] == 1 ? 1 : 0;
            // Items start with 20 ticks, so each lasts 20 updates.
            if (--place[3] <= 0) {
                floating.removeElementAt(i);
            }
        }
    }

    public static void paint(Graphics g) {
        if (currentScene != null) {
            currentScene.paint(g);
        }
        if (activeDialog != null) {
            activeDialog.paint(g);
        }
        for (int i = 0; i < floating.size(); ++i) {
            Object[] item = (Object[]) floating.elementAt(i);
            int[] place = (int[]) item[1];
            // Clamping keeps each item on screen and at least one line above the soft-key bars.
            int x = Math.max(0, Math.min(width - 1, place[0]));
            int y = Math.max(0, Math.min(bars[0].top - Scene.lineHeight, place[1]));
            if (item[0] instanceof Image) {
                g.drawImage((Image) item[0], x, y, Graphics.TOP | Graphics.HCENTER);
            } else {
                // Text of kind 1 is red and every other kind blue.
                g.setColor(place[2] == 1 ? 0xFF0000 : 0x0000FF);
                font.drawString(g, (String) item[0], x, y, 2);
            }
        }
    }

    // every caller gives -1 ticks: a second
    public static void addFloatingText(String text, int x, int y, int kind, int ticks) {
        floating.addElement(new Object[] {text, new int[] {x, y, kind, 20}});
    }

    public static void addFloatingImage(int kind, int x, int y, Image image, int ticks) {
        // An image lives for the same 20 updates as text, and is drawn centred on x.
        floating.addElement(new Object[] {image, new int[] {x, y, kind, 20}});
    }

    public static void showMessage(String text) {
        inputDialog.show(text, 120, 0);
    }

    // OK hands the command to the given scene
    public static void showNotice(String text, int command, Scene scene) {
        inputDialog.show(text, command, 0);
        // This relies on show having just built centerCommand.
        inputDialog.centerCommand.scene = scene;
    }

    public static void confirm(String text, Task task) {
        inputDialog.showConfirm(text, task, 0);
    }

    public static void closeDialog() {
        // Only the reference is cleared. Keys go to the scene again, and the next paint no longer
        // draws the dialog.
        activeDialog = null;
    }

    public static void dimBackground(Graphics g) {
        g.setColor(0xD0D0D0);
        g.fillRect(0, bars[0].top, width, height - bars[0].top);
    }
}
