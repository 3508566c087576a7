/*
 * Three public bytes; the two-argument constructor sets first and third and zeroes second.
 */
package app.text;

public final class ByteTriple {
    public byte first;
    public byte second;
    public byte third;
    public ByteTriple() {
    	
    }

    public ByteTriple(byte first, byte third) {
        this.first = first;
        this.second = 0;
        this.third = third;
    }
}
