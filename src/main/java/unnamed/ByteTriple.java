/*
 * Mutable holder of three bytes. The two-argument constructor leaves y at zero.
 */
package unnamed;

public final class ByteTriple
{
	public byte x;
	public byte y;
	public byte z;

	public ByteTriple(byte x, byte z)
	{
		this.x = x;
		y = 0x00;
		this.z = z;
	}

	public ByteTriple()
	{

    }
}
