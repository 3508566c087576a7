/*
 * Keeps the screen's geometry, font, frame, soft-key bars and scroller in static fields, along
 * with the shown screen, any dialog over it, and a list of floating texts and images. Each update
 * goes to the dialog if one is open, otherwise to the screen, and then ages the floating items.
 * Paint draws the screen, then the dialog over it, then the floating items on top. init must run
 * before update or paint, since they use the bars and font that it sets up.
 */
package app.game;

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
    public static Frame frame;
    public static Bar[] bars;
    public static Scroller scroller;
    public static BaseScreen currentScreen;
    public static GameWorld gameScreen;
    public static PopupBase activeDialog;
    public static MessageDialog inputDialog;
    // the soft-key bar tapped and not yet handled (0 left, 1 middle, 2 right), or -1
    public static int tappedBar = -1;
    static final Vector floating = new Vector();

    public static void init(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        centerX = width / 2;
        centerY = height / 2;
        font = new GameFont(Font.getDefaultFont());
        // Adds two pixels of spacing over the font height; bar heights and dialog boxes are built
        // from this value.
        BaseScreen.lineHeight = font.height + 2;
        // One scale step per 240 pixels of width, never below 1, so width 480 gives 2 and width
        // 176 gives 1.
        BaseScreen.scale = Math.max(1, width / 240);
        bars = new Bar[3];
        for (int i = 0; i < 3; ++i) {
            // Three equal bars across the bottom: width 240, height 320 and lineHeight 14 give
            // bars at x 0, 80 and 160, with top 302 and height 18.
            bars[i] = new Bar(i * width / 3, height - BaseScreen.lineHeight - 4, width / 3, BaseScreen.lineHeight + 4);
        }
        frame = new Frame();
        scroller = new Scroller();
        inputDialog = new MessageDialog();
        currentScreen = null;
        activeDialog = null;
        inputMode = 0;
        tappedBar = -1;
        floating.removeAllElements();
        gameScreen = GameWorld.getInstance();
    }

    public static void update() {
        if (activeDialog != null) {
            activeDialog.update();
        } else if (currentScreen != null) {
            currentScreen.update();
        }
        // Walking backwards keeps removals from skipping the next item.
        for (int i = floating.size() - 1; i >= 0; --i) {
            int[] place = (int[]) ((Object[]) floating.elementAt(i))[1];
            // kind 1 rises as it fades
            place[1] -= place[2] == 1 ? 1 : 0;
            // A count of 20 removes the item on the twentieth update.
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
            int x = Math.max(0, Math.min(screenWidth - 1, place[0]));
            // Items stay above the soft-key bars, one line clear of them.
            int y = Math.max(0, Math.min(bars[0].top - BaseScreen.lineHeight, place[1]));
            if (item[0] instanceof Image) {
                g.drawImage((Image) item[0], x, y, Graphics.TOP | Graphics.HCENTER);
            } else {
                // Kind 1 texts are red and others blue; images ignore the color.
                g.setColor(place[2] == 1 ? 0xFF0000 : 0x0000FF);
                font.drawString(g, (String) item[0], x, y, 2);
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

    public static void showAlert(String text) {
        inputDialog.show(text, 120, 0);
    }

    // OK hands the command to the given screen
    public static void showMessage(String text, int command, BaseScreen screen) {
        inputDialog.show(text, command, 0);
        inputDialog.okCommand.screen = screen;
    }

    public static void showNotice(String text, Task task) {
        inputDialog.showWithCallback(text, task, 0);
    }

    public static void closePopup() {
        // Only the dialog is dropped; the current screen stays as it was.
        activeDialog = null;
    }

    // clears the strip under the soft-key bars
    public static void paintBackground(Graphics g) {
        g.setColor(0xD0D0D0);
        g.fillRect(0, bars[0].top, screenWidth, screenHeight - bars[0].top);
    }
}
