/*
 * Holds one image reference, fixed when the sheet is built.
 */
package game.core;

import javax.microedition.lcdui.Image;

public final class Sheet {

    public final Image image;

    public Sheet(Image image) {
        this.image = image;
    }
}
