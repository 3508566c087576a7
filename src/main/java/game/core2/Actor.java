package game.core2;

public class Actor {

    public int id;
    public int homeX;
    public int homeY;
}
