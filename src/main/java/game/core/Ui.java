/*
 * Holds the static state every screen shares: the display size, the font, the painter, the
 * soft-key bar, the current screen, the open dialog and the floating texts and images. init() must
 * run first, because update() and paint() read the state it builds. Each tick, update() steps
 * either the open dialog or the current screen, never both, and then ages the floating items.
 * paint() draws the screen first, then any dialog over it, then the floating items on top.
 */
package game.core;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Ui {

    public static int width;
    public static int height;
    public static int centerX;
    public static int centerY;
    // 0 while the player uses keys, 1 after the pointer
    public static int inputMode;
    public static GameFont font;
    public static Painter painter;
    public static KeyArea[] softKeyAreas;
    public static GridView gridView;
    public static BaseScreen currentScreen;
    public static GameWorld mainScreen;
    public static DialogBase activeDialog;
    public static MessageDialog messageDialog;
    // the soft-key bar tapped (0 left, 1 middle, 2 right), or -1
    public static int tappedBar = -1;
    static final Vector floating = new Vector();

    public static void init(int width, int height) {
        Ui.width = width;
        Ui.height = height;
        centerX = width / 2;
        centerY = height / 2;
        font = new GameFont(Font.getDefaultFont());
        // Gives two pixels of spacing between lines; BaseScreen reads this value for all row
        // layout.
        BaseScreen.lineHeight = font.height + 2;
        // Scale is one step per 240 pixels of width, never below 1: a width of 480 gives 2, and
        // 176 gives 0, which is raised to 1.
        BaseScreen.scale = Math.max(1, width / 240);
        // the left, middle and right soft keys' bars, a third of the width each
        KeyArea bar = new KeyArea(height - BaseScreen.lineHeight - 4);
        softKeyAreas = new KeyArea[] {bar, bar, bar};
        painter = new Painter();
        gridView = new GridView();
        messageDialog = new MessageDialog();
        currentScreen = null;
        activeDialog = null;
        inputMode = 0;
        tappedBar = -1;
        // Clearing the list lets a second init() start with no leftover floating items.
        floating.removeAllElements();
        mainScreen = GameWorld.getInstance();
    }

    public static void update() {
        // While a dialog is open, the screen under it gets no update, so it stays paused.
        if (activeDialog != null) {
            activeDialog.update();
        } else if (currentScreen != null) {
            currentScreen.update();
        }
        // Walking backwards lets removeElementAt drop an item without skipping the one after it.
        for (int i = floating.size() - 1; i >= 0; --i) {
            // Each floating entry is an Object pair: the text or image first, then an int array
            // holding x, y, kind and the ticks left.
            int[] place = (int[]) ((Object[]) floating.elementAt(i))[1];
            // kind 1 rises as it fades
            place[1] -= place[2] == 1 ? 1 : 0;
            // The count drops before the check, so an item added with 3 ticks lives through two
            // updates and is removed on the third.
            if (--place[3] <= 0) {
                floating.removeElementAt(i);
            }
        }
    }

    public static void paint(Graphics g) {
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
        if (activeDialog != null) {
            activeDialog.paint(g);
        }
        for (int i = 0; i < floating.size(); ++i) {
            Object[] item = (Object[]) floating.elementAt(i);
            int[] place = (int[]) item[1];
            // x is kept inside the screen, and y between the top and one line above the soft-key
            // bar, so an item that rises never leaves the visible area.
            int x = Math.max(0, Math.min(width - 1, place[0]));
            int y = Math.max(0, Math.min(softKeyAreas[0].top - BaseScreen.lineHeight, place[1]));
            if (item[0] instanceof Image) {
                g.drawImage((Image) item[0], x, y, Graphics.TOP | Graphics.HCENTER);
            } else {
                // Text of kind 1 is drawn red and every other kind blue; images are drawn centred
                // on x from their top edge.
                g.setColor(place[2] == 1 ? 0xFF0000 : 0x0000FF);
                font.draw(g, (String) item[0], x, y, 2);
            }
        }
    }

    // ticks below 0 float for one second
    public static void addFloatingText(String text, int x, int y, int kind, int ticks) {
        floating.addElement(new Object[] {text, new int[] {x, y, kind, ticks < 0 ? 20 : ticks}});
    }

    public static void addFloatingImage(int kind, int x, int y, Image image, int ticks) {
        floating.addElement(new Object[] {image, new int[] {x, y, kind, ticks < 0 ? 20 : ticks}});
    }

    public static void showMessage(String text) {
        messageDialog.show(text, 120, 0);
    }

    // OK hands the command to the given screen
    public static void showError(String text, int command, BaseScreen screen) {
        // The dialog is shown first, and then its right key is pointed at the given screen, so
        // that key passes the command number to that screen instead of to the dialog that holds
        // it.
        messageDialog.show(text, command, 0);
        messageDialog.rightKey.screen = screen;
    }

    public static void showDialog(String text, Task task) {
        messageDialog.showWithCallback(text, task, 0);
    }

    public static void closeDialog() {
        // Only the reference is cleared; from the next update on, updates and paints go to the
        // current screen again.
        activeDialog = null;
    }

    public static void drawOverlay(Graphics g) {
        // Paints the strip from the top of the soft-key bar to the bottom of the screen light
        // grey.
        g.setColor(0xD0D0D0);
        g.fillRect(0, softKeyAreas[0].top, width, height - softKeyAreas[0].top);
    }
}
