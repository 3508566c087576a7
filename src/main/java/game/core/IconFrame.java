/*
 * One icon's sheet index and its rectangle on that sheet.
 */
package game.core;

public final class IconFrame {

    public int sheet;
    public int x;
    public int y;
    public int width;
    public int height;
}
