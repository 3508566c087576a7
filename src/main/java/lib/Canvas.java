package lib;

import javax.microedition.lcdui.Graphics;

/**
 * The canvas that every copy's canvas extends: paint and key events are handed on to the copy's
 * own methods.
 */
public abstract class Canvas extends javax.microedition.lcdui.Canvas {

    protected final void paint(final Graphics g) {
        PAINT(g);
    }

    protected final void keyPressed(final int keyCode) {
        leyPressed(keyCode);
    }

    protected final void keyReleased(final int keyCode) {
        leyReleased(keyCode);
    }

    protected abstract void PAINT(Graphics g);

    protected abstract void leyPressed(int keyCode);

    protected abstract void leyReleased(int keyCode);
}
