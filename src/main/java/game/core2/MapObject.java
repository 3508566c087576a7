package game.core2;

public class MapObject extends Actor {

    public int posX;
    public int posY;
    public int height;
}
