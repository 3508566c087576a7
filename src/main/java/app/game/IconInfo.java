package app.game;

/**
 * Where an item's icon lies on its sheet, at scale 1.
 */
public final class IconInfo {

    public int sheet;
    public int x;
    public int y;
    public int width;
    public int height;
}
