/*
 * Plain data: a sheet number and a rectangle at x, y of width by height.
 */
package app.text;

public final class IconRegion {

    public int sheet;
    public int x;
    public int y;
    public int width;
    public int height;
}
