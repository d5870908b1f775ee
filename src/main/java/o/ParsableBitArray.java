/*
 * Reads a byte array as a bit stream, most significant bit first. The cursor is split into
 * bytePosition and bitPosition, where bitPosition is 0 to 7 within the byte. Most reads and skips
 * move both fields and then call checkInvariants, which throws once the cursor has passed limit,
 * so an overrun is reported after the cursor has already moved. The aligned byte methods require
 * bitPosition 0. reset points the array at a ByteArrayReader's data, starting at its current byte.
 */
package o;

public final class ParsableBitArray {
   public int bitPosition;
   public byte[] data;
   public int bytePosition;
   public int limit;

   public ParsableBitArray() {
      this.data = ByteUtil.EMPTY_BYTE_ARRAY;
   }

   public ParsableBitArray(byte[] data) {
      this(data, data.length);
   }

   /**
    * limit is counted in bytes; the cursor may equal limit only when bitPosition is 0.
    */
   public ParsableBitArray(byte[] data, int limit) {
      this.data = data;
      this.limit = limit;
   }

   public final void advanceBit() {
      this.bitPosition++;
      int position = this.bitPosition;
      if (position == 8) {
         this.bitPosition = 0;
         this.bytePosition++;
      }

      this.checkInvariants();
   }

   /**
    * Example: skipping 13 bits from bitPosition 6 adds 1 byte and 5 bits, giving 11, which carries
    * into one more byte and leaves bitPosition 3.
    */
   public final void skipBits(int numBits) {
      int numBytes = numBits / 8;
      this.bytePosition += numBytes;
      this.bitPosition += numBits - (numBytes << 3);
      int newBitPosition = this.bitPosition;
      if (newBitPosition > 7) {
         ++this.bytePosition;
         this.bitPosition = newBitPosition - 8;
      }

      this.checkInvariants();
   }

   public final boolean readBit() {
      boolean set;
      // The mask 128 >> bitPosition selects the top bit at position 0, so bits are read from the
      // high end of each byte.
      if ((this.data[this.bytePosition] & 128 >> this.bitPosition) != 0) {
         set = true;
      } else {
         set = false;
      }

      this.advanceBit();
      return set;
   }

   /**
    * Returns the next numBits, up to 32, in the low bits of the result; 0 bits reads nothing and
    * moves nothing.
    */
   public final int readBits(int numBits) {
      if (numBits == 0) {
         return 0;
      } else {
         // Advances bitPosition by the whole count first, then takes whole bytes while more than 8
         // bits remain, shifting each one into value at the remaining offset.
         this.bitPosition += numBits;
         int value = 0;

         int position;
         while(true) {
            position = this.bitPosition;
            if (position <= 8) {
               break;
            }

            position -= 8;
            this.bitPosition = position;
            value |= (this.data[this.bytePosition++] & 255) << position;
         }

         byte[] bytes = this.data;
         int index = this.bytePosition;
         byte lastByte = bytes[index];
         // A read that ends exactly on a byte boundary moves the cursor to the next byte;
         // otherwise it stays in the last byte.
         if (position == 8) {
            this.bitPosition = 0;
            this.bytePosition = index + 1;
         }

         this.checkInvariants();
         // The last byte is shifted right so its used bits land at the bottom, ORed with the
         // earlier bytes and masked to numBits. Example: 4 bits at bitPosition 2 of 0xB6 give
         // position 6, and 0xB6 >> 2 is 0b101101, which masks to 0b1101 = 13.
         return -1 >>> 32 - numBits & ((lastByte & 255) >> 8 - position | value);
      }
   }

   public final long readBitsLong(int numBits) {
      long value;
      if (numBits <= 32) {
         value = ByteUtil.toUnsignedLong(this.readBits(numBits));
      } else {
         // Java evaluates arguments left to right, so the numBits - 32 leading bits are read
         // before the final 32.
         value = ByteUtil.toLong(this.readBits(numBits - 32), this.readBits(32));
      }

      return value;
   }

   /**
    * Copies numBits into buffer from offset, whole bytes first, then a partial byte whose low bits
    * keep their old content.
    */
   public final void readBytes(byte[] buffer, int offset, int numBits) {
      int fullBytes = offset + (numBits >> 3);

      int index;
      for(index = offset; index < fullBytes; ++index) {
         byte[] bytes = this.data;
         int current = bytes[this.bytePosition];
         int shift = this.bitPosition;
         byte high = (byte)(current << shift);
         buffer[index] = high;
         ++this.bytePosition;
         // Each output byte combines the current byte shifted up by bitPosition with the top
         // bitPosition bits of the next byte.
         buffer[index] = (byte)((bytes[this.bytePosition] & 255) >> 8 - shift | high);
      }

      int remainingBits = numBits & 7;
      if (remainingBits != 0) {
         int original = buffer[fullBytes];
         // The mask 255 >> remainingBits clears only the top remainingBits bits of the target byte
         // before the new bits are ORed in.
         buffer[fullBytes] = (byte)(255 >> remainingBits);
         buffer[fullBytes] &= original;
         int shift = this.bitPosition;
         // When the bits straddle two source bytes, bitPosition is temporarily set to shift - 8.
         // For example, shift 6 with 4 bits gives -2, then an endPosition of 2.
         if (shift + remainingBits > 8) {
            int partial = buffer[fullBytes];
            int next = this.data[this.bytePosition] & 255;
            ++this.bytePosition;
            buffer[fullBytes] = (byte)(partial | next << shift);
            this.bitPosition = shift - 8;
         }

         int endPosition = this.bitPosition + remainingBits;
         this.bitPosition = endPosition;
         buffer[fullBytes] |= (byte)((this.data[this.bytePosition] & 255) >> 8 - endPosition << 8 - remainingBits);
         if (endPosition == 8) {
            this.bitPosition = 0;
            this.bytePosition++;
         }

         this.checkInvariants();
      }
   }

   /**
    * Requires byte alignment, otherwise it throws IllegalStateException. The check against limit
    * runs after the copy and the cursor move.
    */
   public final void readAlignedBytes(byte[] buffer, int length) {
      if (this.bitPosition != 0) {
         throw new IllegalStateException();
      } else {
         byte[] bytes = this.data;
         int position = this.bytePosition;
         System.arraycopy(bytes, position, buffer, 0, length);
         this.bytePosition += length;
         this.checkInvariants();
      }
   }

   public final void skipAlignedBytes(int length) {
      if (this.bitPosition != 0) {
         throw new IllegalStateException();
      } else {
         this.bytePosition += length;
         this.checkInvariants();
      }
   }

   /**
    * Valid when 0 <= bytePosition < limit, or when bytePosition equals limit with bitPosition 0,
    * which is exactly at the end.
    */
   public final void checkInvariants() {
      int position = this.bytePosition;
      if (position >= 0) {
         int byteLimit = this.limit;
         if (position < byteLimit || position == byteLimit && this.bitPosition == 0) {
            return;
         }
      }

      throw new IllegalStateException();
   }

   public final void reset(ByteArrayReader source) {
      byte[] bytes = source.data;
      int sourceLimit = source.limit;
      this.data = bytes;
      this.bytePosition = 0;
      this.bitPosition = 0;
      this.limit = sourceLimit;
      // Converts the source's byte position to bits and back, so the cursor starts on that byte
      // with bitPosition 0.
      int bitOffset = source.position << 3;
      this.bytePosition = bitOffset / 8;
      this.bitPosition = bitOffset - (this.bytePosition << 3);
      this.checkInvariants();
   }
}
