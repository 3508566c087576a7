/*
 * Holds the screen geometry and the UI singletons in statics, set up by init, which must run
 * before painting because paint reads bars and font. update ticks the open dialog, or else the
 * current screen, and then moves and ages the floating items. paint draws the screen, then the
 * dialog over it, then the floating items.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The screen's geometry, the shown screen and dialog, and what floats over them. */
public final class Gui {

    public static int width;
    public static int height;
    public static int centerX;
    public static int centerY;
    // 0 while the player uses keys, 1 after the pointer
    public static int controlMode;
    public static GameFont font;
    public static Skin skin;
    public static Bar[] bars;
    public static GridMenu gridView;
    public static Screen currentScreen;
    public static GameState mainScreen;
    public static Dialog activeDialog;
    public static MessageBox messageBox;
    // the soft-key bar tapped and not yet handled (0 left, 1 middle, 2 right), or -1
    public static int tappedBar = -1;
    /**
     * Each element is Object[] {String or Image, int[] {x, y, kind, ticksLeft}}; update and paint
     * both rely on this layout.
     */
    static final Vector floating = new Vector();

    public static void init(int width, int height) {
        Gui.width = width;
        Gui.height = height;
        centerX = width / 2;
        centerY = height / 2;
        font = new GameFont(Font.getDefaultFont());
        // Line height is the font height plus 2. The bars and InputPanel size themselves from it,
        // so they must be built after this line runs.
        Screen.lineHeight = font.height + 2;
        // Scale is width / 240 rounded down, with a minimum of 1: 240 gives 1, 480 gives 2, and
        // 176 gives 1.
        Screen.scale = Math.max(1, width / 240);
        bars = new Bar[3];
        for (int i = 0; i < 3; ++i) {
            // Three equal soft-key bars along the bottom, each one line plus 4 pixels tall; width
            // 240 gives bars at x 0, 80 and 160, each 80 wide.
            bars[i] = new Bar(i * width / 3, height - Screen.lineHeight - 4, width / 3, Screen.lineHeight + 4);
        }
        skin = new Skin();
        gridView = GridMenu.getInstance();
        messageBox = new MessageBox();
        currentScreen = null;
        activeDialog = null;
        controlMode = 0;
        tappedBar = -1;
        floating.removeAllElements();
        mainScreen = GameState.getInstance();
    }

    public static void update() {
        if (activeDialog != null) {
            activeDialog.update();
        } else if (currentScreen != null) {
            currentScreen.update();
        }
        // Iterating backwards means removing an expired entry does not skip the next one.
        for (int i = floating.size() - 1; i >= 0; --i) {
            int[] place = (int[]) ((Object[]) floating.elementAt(i))[1];
            // y moves up by kind pixels each tick, so kind 0 stays still and kind 1 rises one
            // pixel per tick.
            place[1] -= place[2];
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
            int x = Math.max(0, Math.min(width - 1, place[0]));
            // Clamps the item onto the screen and keeps y at least one line above the soft-key
            // bars.
            int y = Math.max(0, Math.min(bars[0].top - Screen.lineHeight, place[1]));
            if (item[0] instanceof Image) {
                g.drawImage((Image) item[0], x, y, Graphics.TOP | Graphics.HCENTER);
            } else {
                // Text of kind 1 is red and all other kinds are blue.
                g.setColor(place[2] == 1 ? 0xFF0000 : 0x0000FF);
                font.drawString(g, (String) item[0], x, y, 2);
            }
        }
    }

    // floats for ticks (one second when below 0); kind 1 is red and rises
    public static void addFloatingText(String text, int x, int y, int kind, int ticks) {
        floating.addElement(new Object[] {text, new int[] {x, y, kind, ticks < 0 ? 20 : ticks}});
    }

    public static void addFloatingImage(int kind, int x, int y, Image image, int ticks) {
        floating.addElement(new Object[] {image, new int[] {x, y, kind, ticks < 0 ? 20 : ticks}});
    }

    public static void showMessage(String text) {
        messageBox.showText(text, 120, 0);
    }

    public static void showQuestion(String text, int command, Screen screen) {
        messageBox.showText(text, command, 0);
        messageBox.rightCommand.screen = screen;
    }

    public static void showNotice(String text, Task task) {
        messageBox.showConfirm(text, task, 0);
    }

    public static void closeDialog() {
        activeDialog = null;
    }

    public static void drawShade(Graphics g) {
        g.setColor(0xD0D0D0);
        // Fills from the top of the bars down to the bottom of the screen.
        g.fillRect(0, bars[0].top, width, height - bars[0].top);
    }
}
