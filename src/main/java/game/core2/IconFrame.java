package game.core2;

public final class IconFrame {

    public int sheet;
    public int srcX;
    public int srcY;
    public int width;
    public int height;
}
