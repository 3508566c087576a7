/*
 * Fields of one item from the data file: id, name, type, amount and icon index.
 */
package app.strings;

public class Template {

    public short id;
    public String name;
    public byte type;
    public byte amount;
    public short iconIndex;
}
