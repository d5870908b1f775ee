/*
 * Pairs a byte array with an index into it; the no-argument constructor chains down to a fresh
 * ten-byte array at index 0.
 */
package o;

public final class ByteCursor {
   private byte[] buffer;
   private int position;

   public ByteCursor() {
      this((byte) 0);
   }

   // The byte parameter only distinguishes this constructor's signature.
   private ByteCursor(byte unused) {
      this(new byte[10]);
   }

   private ByteCursor(byte[] bytes) {
      this.buffer = bytes;
      this.position = 0;
   }

   public ByteCursor(byte[] bytes, byte unused) {
      this.buffer = bytes;
      this.position = 1;
   }
}
