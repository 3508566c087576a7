/*
 * Places one icon by its sheet number and its pixel rectangle on that sheet.
 */
package app.game;

public final class IconInfo {

    public int sheet;
    public int x;
    public int y;
    public int width;
    public int height;
}
