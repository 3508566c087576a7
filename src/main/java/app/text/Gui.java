/*
 * init sets the screen size, font, line height, scale and three soft bars along the bottom, and
 * clears the shown screen, the dialog and the floating items. On each update the open dialog is
 * driven if there is one, otherwise the current screen, and then the floating texts and images are
 * aged. paint draws the screen, then the dialog above it, then the floating items. Each floating
 * entry is a two-element array holding the text or image and an int array of x, y, kind and
 * remaining ticks.
 */
package app.text;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The screen's geometry, the shown screen and dialog, and what floats over them.
 */
public final class Gui {

    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;
    public static int centerY;
    // 0 while the player uses keys, 1 after the pointer
    public static int inputMode;
    public static GameFont font;
    public static Skin skin;
    public static SoftBar[] softBars;
    public static ScrollPane scrollPane;
    public static Screen currentScreen;
    public static World gameView;
    public static Dialog activeDialog;
    public static MessageDialog inputDialog;
    // the soft bar tapped and not yet handled (0 left, 1 middle, 2 right), or -1
    public static int tappedBar = -1;
    static final Vector floating = new Vector();

    public static void init(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        centerX = width / 2;
        centerY = height / 2;
        font = new GameFont(Font.getDefaultFont());
        // Adds two pixels of spacing to the font height.
        Screen.lineHeight = font.height + 2;
        // Example: width 240 gives 1, 480 gives 2, and 176 gives 0, which is raised to 1.
        Screen.scale = Math.max(1, width / 240);
        softBars = new SoftBar[3];
        for (int i = 0; i < 3; ++i) {
            // Example: width 240, height 320 and line height 16 give three bars 80 wide and 20
            // tall at x 0, 80 and 160, each with its top at 300.
            softBars[i] = new SoftBar(i * width / 3, height - Screen.lineHeight - 4, width / 3, Screen.lineHeight + 4);
        }
        skin = new Skin();
        scrollPane = new ScrollPane();
        inputDialog = new MessageDialog();
        currentScreen = null;
        activeDialog = null;
        inputMode = 0;
        tappedBar = -1;
        floating.removeAllElements();
        gameView = World.getInstance();
    }

    public static void update() {
        // While a dialog is open only the dialog updates; the screen under it is not updated but
        // is still painted.
        if (activeDialog != null) {
            activeDialog.updateDialog();
        } else if (currentScreen != null) {
            currentScreen.update();
        }
        // Walks backwards so that removing an entry does not skip the entry after it.
        for (int i = floating.size() - 1; i >= 0; --i) {
            int[] place = (int[]) ((Object[]) floating.elementAt(i))[1];
            // Kind 1 rises one pixel per update and other kinds stay in place; example: kind 1 at
            // y 100 with 3 ticks is at y 99, 98 and 97, and is removed on the third update.
            place[1] -= place[2] == 1 ? 1 : 0;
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
            // Keeps x on the screen and y between 0 and one line above the soft bars; example: bar
            // top 300, line height 16 and y 500 give y 284.
            int x = Math.max(0, Math.min(screenWidth - 1, place[0]));
            int y = Math.max(0, Math.min(softBars[0].top - Screen.lineHeight, place[1]));
            if (item[0] instanceof Image) {
                g.drawImage((Image) item[0], x, y, Graphics.TOP | Graphics.HCENTER);
            } else {
                // Red for kind 1 and blue otherwise; images are drawn without this colour.
                g.setColor(place[2] == 1 ? 0xFF0000 : 0x0000FF);
                font.drawString(g, (String) item[0], x, y, 2);
            }
        }
    }

    // ticks below 0 float for one second
    public static void addFloatingText(String text, int x, int y, int kind, int ticks) {
        // A ticks value of 0 is stored as 0, and the entry is removed on the next update because
        // the decrement makes it -1.
        floating.addElement(new Object[] {text, new int[] {x, y, kind, ticks < 0 ? 20 : ticks}});
    }

    public static void addFloatingImage(int kind, int x, int y, Image image, int ticks) {
        floating.addElement(new Object[] {image, new int[] {x, y, kind, ticks < 0 ? 20 : ticks}});
    }

    public static void showMessage(String text) {
        inputDialog.showMessage(text, 120, 0);
    }

    // OK hands the command to the given screen
    public static void showNotice(String text, int command, Screen screen) {
        inputDialog.showMessage(text, command, 0);
        inputDialog.rightCommand.screen = screen;
    }

    public static void showQuestion(String text, Action action) {
        inputDialog.showConfirm(text, action, 0);
    }

    public static void closeDialog() {
        // Only drops the reference, so the current screen takes over updates again on the next
        // update.
        activeDialog = null;
    }

    public static void dimScreen(Graphics g) {
        g.setColor(0xD0D0D0);
        // Fills the band from the top of the soft bars to the bottom of the screen with light
        // grey.
        g.fillRect(0, softBars[0].top, screenWidth, screenHeight - softBars[0].top);
    }
}
