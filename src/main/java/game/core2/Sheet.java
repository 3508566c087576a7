package game.core2;

import javax.microedition.lcdui.Image;

/**
 * An icon sheet. No art ships: the image is a blank placeholder of the sheet's size.
 */
public final class Sheet {

    public final Image image;

    public Sheet(Image image) {
        this.image = image;
    }
}
