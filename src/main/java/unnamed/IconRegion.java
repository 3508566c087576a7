/*
 * Source rectangle of one icon on a sheet, filled from the icon data by ItemCatalog.
 */
package unnamed;

public final class IconRegion {

    public int sheetId;
    public int srcX;
    public int srcY;
    public int srcWidth;
    public int srcHeight;
}
