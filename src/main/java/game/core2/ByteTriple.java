/*
 * Plain holder of three public bytes. The two-argument constructor sets first and third and zeroes
 * second.
 */
package game.core2;

public final class ByteTriple {
   public byte first;
   public byte second;
   public byte third;

   public ByteTriple(byte first, byte third) {
      this.first = first;
      this.second = 0;
      this.third = third;
   }

   public ByteTriple() {
   }
}
