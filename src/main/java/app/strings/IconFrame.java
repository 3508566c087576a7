/*
 * Holds the rectangle that an icon takes on a numbered sheet.
 */
package app.strings;

public final class IconFrame {

    public int sheetId;
    public int srcX;
    public int srcY;
    public int width;
    public int height;
}
