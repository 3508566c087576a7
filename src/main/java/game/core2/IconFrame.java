/*
 * Says where one icon lies: its sheet, its source corner and its size.
 */
package game.core2;

public final class IconFrame {

    public int sheet, srcX, srcY, width, height;
}
