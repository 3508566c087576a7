/*
 * Plain record of a kind, flag, label and code, whose timeout starts at Util.random(9).
 */
package unnamed;

public final class Slot
{
    public byte kind, flag;
    public String label;
    public short code;
    public int timeout = Util.random(9);
}
