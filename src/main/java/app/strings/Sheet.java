package app.strings;

import javax.microedition.lcdui.Image;

/**
 * An icon sheet: no art ships, so a blank placeholder image.
 */
public final class Sheet {

    public final Image image;

    public Sheet(Image image) {
        this.image = image;
    }
}
