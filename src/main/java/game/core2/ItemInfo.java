package game.core2;

public class ItemInfo {

    public short itemId;
    public String name;
    public byte kind;
    public byte amount;
    public short iconIndex;
}
