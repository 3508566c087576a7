package unnamed;

public final class ByteTriple
{
	public byte x;
	public byte y;
	public byte z;

	/**
	 * Fills x and z; y is always zero in this form.
	 */
	public ByteTriple(byte x_, byte z_)
	{
		x = x_;
		y = 0x00;
		z = z_;
	}

	public ByteTriple()
	{

    }
}
