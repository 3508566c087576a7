package app.game;

/**
 * Three bytes; the two-argument constructor leaves the second one at zero.
 */
public final class ByteTriple {

	public byte first;
	public byte second;
	public byte third;

	public ByteTriple(byte first, byte third) {
		this.first = first;
		this.second = 0;
		this.third = third;
	}

	/**
	 * Leaves all three bytes at zero.
	 */
	public ByteTriple() {
	}
}
