/*
 * Static hub for the display. init derives the geometry, font, soft keys and shared panels from
 * the screen size, and must run before any screen paints. update forwards each tick to the open
 * dialog, or else to the current screen, and ages the floating items. paint draws the screen, then
 * the dialog on top, then floating text and images. The dialog helpers all go through the single
 * inputBox.
 */
package app.strings;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The screen's geometry, the shown screen and dialog, and what floats over them.
 */
public final class Ui {

    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;
    public static int centerY;
    // 0 while the player uses keys, 1 after the pointer
    public static int inputMode;
    public static GameFont font;
    public static Skin skin;
    public static SoftKey[] softKeys;
    public static MiniMap mapPanel;
    public static Screen currentScreen;
    public static World mainScreen;
    public static Dialog activeDialog;
    public static MessageBox inputBox;
    // the soft key tapped (0 left, 1 middle, 2 right), or -1
    public static int tappedKey = -1;
    /**
     * Each entry is Object[]{String or Image, int[]{x, y, kind, ticks left}}.
     */
    static final Vector floating = new Vector();

    public static void init(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        centerX = width / 2;
        centerY = height / 2;
        font = new GameFont(Font.getDefaultFont());
        // The row pitch is the font height plus 2 pixels.
        Screen.lineHeight = font.height + 2;
        // One scale step per 240 pixels of width, never below 1: width 480 gives 2 and width 176
        // gives 1.
        Screen.scale = Math.max(1, width / 240);
        softKeys = new SoftKey[3];
        for (int i = 0; i < 3; ++i) {
            // Three equal thirds across the bottom. On a 240 by 320 screen with lineHeight 14, the
            // keys start at x 0, 80 and 160, are 80 wide, and sit at y 302.
            softKeys[i] = new SoftKey(i * width / 3, height - Screen.lineHeight - 4, width / 3);
        }
        skin = new Skin();
        mapPanel = MiniMap.getInstance();
        inputBox = new MessageBox();
        currentScreen = null;
        activeDialog = null;
        inputMode = 0;
        tappedKey = -1;
        floating.removeAllElements();
        mainScreen = World.getInstance();
    }

    public static void update() {
        // Only one of dialog and screen updates per tick. While a dialog is open, the screen below
        // is not refreshed and its soft keys do not fire.
        if (activeDialog != null) {
            activeDialog.update();
        } else if (currentScreen != null) {
            currentScreen.update();
        }
        // Walks backwards so that removing an entry does not skip the next one. An item with 20
        // ticks is removed on its 20th update.
        for (int i = floating.size() - 1; i >= 0; --i) {
            if (--((int[]) ((Object[]) floating.elementAt(i))[1])[3] <= 0) {
                floating.removeElementAt(i);
            }
        }
    }

    public static void paint(Graphics g) {
        if (currentScreen != null) {
            currentScreen.paintBox(g);
        }
        if (activeDialog != null) {
            activeDialog.paintBox(g);
        }
        for (int i = 0; i < floating.size(); ++i) {
            Object[] item = (Object[]) floating.elementAt(i);
            int[] place = (int[]) item[1];
            // Positions are clamped so items stay on screen, and text stays at least one row above
            // the soft-key bar.
            int x = Math.max(0, Math.min(screenWidth - 1, place[0]));
            int y = Math.max(0, Math.min(softKeys[0].y - Screen.lineHeight, place[1]));
            if (item[0] instanceof Image) {
                g.drawImage((Image) item[0], x, y, Graphics.TOP | Graphics.HCENTER);
            } else {
                // Kind 1 text is red; any other kind is blue.
                g.setColor(place[2] == 1 ? 0xFF0000 : 0x0000FF);
                font.drawString(g, (String) item[0], x, y, 2);
            }
        }
    }

    public static void showFloatingText(String text, int x, int y, int kind, int ticks) {
        // A negative tick count means the default of 20 updates.
        floating.addElement(new Object[] {text, new int[] {x, y, kind, ticks < 0 ? 20 : ticks}});
    }

    public static void showFloatingImage(int kind, int x, int y, Image image, int ticks) {
        floating.addElement(new Object[] {image, new int[] {x, y, kind, ticks < 0 ? 20 : ticks}});
    }

    public static void showMessage(String text) {
        inputBox.show(text, 120, 0);
    }

    public static void showAlert(String text, int command, Screen screen) {
        inputBox.show(text, command, 0);
        inputBox.rightCommand.screen = screen;
    }

    public static void showPrompt(String text, Task task) {
        inputBox.showConfirm(text, task, 0);
    }

    public static void closeDialog() {
        // Only drops the reference; update and paint fall back to currentScreen from the next
        // tick.
        activeDialog = null;
    }

    public static void dimBackground(Graphics g) {
        g.setColor(0xD0D0D0);
        // A grey band from the soft-key line to the bottom, behind the command labels.
        g.fillRect(0, softKeys[0].y, screenWidth, screenHeight - softKeys[0].y);
    }
}
