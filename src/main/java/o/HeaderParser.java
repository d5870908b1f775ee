/*
 * Static helpers that move a ParsableBitArray past header fields, mostly by skipping bits whose
 * widths depend on bits read earlier. parseHeader reads a 2-bit type and then either skips a fixed
 * 6 bits, skips count times 7 bits, or walks count entries in parseBlock. The count comes from
 * readVariableLength, which decodes an escape-coded number: a field equal to its all-ones maximum
 * means the next field is added on. The nested classes only hold data.
 */
package o;

final class HeaderParser {
   static void parseHeader(ParsableBitArray bits) {
      int type = bits.readBits(2);
      if (type == 0) {
         bits.skipBits(6);
      } else {
         // Count is the decoded number plus one, so a 5-bit value of 2 gives 3 entries, and a -1
         // (too few bits) gives 0. Type 3 reads the count and nothing more.
         int count = readVariableLength(bits, 5, 8, 16) + 1;
         if (type == 1) {
            bits.skipBits(count * 7);
         } else if (type == 2) {
            parseBlock(bits, count);
         }
      }

   }

   /**
    * The flag bit picks the field widths. When it is set, the width field is 7 bits, the value is
    * 8 bits and the multiplier is 1. When it is clear, they are 5 bits, 6 bits and 5, so a value
    * field of 36 gives 180.
    */
   private static void parseBlock(ParsableBitArray bits, int count) {
      boolean flag = bits.readBit();
      int widthBits = 5;
      int multiplier;
      if (flag) {
         multiplier = 1;
      } else {
         multiplier = 5;
      }

      if (flag) {
         widthBits = 7;
      }

      int valueBits;
      if (flag) {
         valueBits = 8;
      } else {
         valueBits = 6;
      }

      for(int index = 0; index < count; ++index) {
         int value;
         if (bits.readBit()) {
            bits.skipBits(7);
            value = 0;
         } else {
            if (bits.readBits(2) == 3 && bits.readBits(widthBits) * multiplier != 0) {
               bits.advanceBit();
            }

            value = bits.readBits(valueBits) * multiplier;
            if (value != 0 && value != 180) {
               bits.advanceBit();
            }

            bits.advanceBit();
         }

         // A nonzero value other than 180 followed by a set bit also bumps index, so that entry
         // uses two of the count slots.
         if (value != 0 && value != 180 && bits.readBit()) {
            ++index;
         }
      }

   }

   /**
    * Skips 11 fixed bits, then reads two presence bits. It skips 5 bits if the first is set, then
    * 6 bits if the second is set.
    */
   static void parseFlags(ParsableBitArray bits) {
      bits.skipBits(3);
      bits.skipBits(8);
      boolean first = bits.readBit();
      boolean second = bits.readBit();
      if (first) {
         bits.skipBits(5);
      }

      if (second) {
         bits.skipBits(6);
      }
   }

   /**
    * Returns the first field. If that equals its maximum, the second field is added, and if the
    * second also equals its maximum, the third is added. It returns -1 as soon as too few bits
    * remain for the next field. Example with widths 5, 8, 16: the first field reads 31 (the
    * maximum), the second reads 10, so the result is 41 and no third field is read.
    */
   static int readVariableLength(ParsableBitArray bits, int firstBits, int secondBits, int thirdBits) {
      // Widths above 31 are rejected with IllegalArgumentException before any shift or read.
      if (Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31) {
         int firstMax = (1 << firstBits) - 1;
         int secondMax = (1 << secondBits) - 1;
         // Only the bound check matters here; the sum is not used.
         SafeMath.checkedAdd(SafeMath.checkedAdd(firstMax, secondMax), 1 << thirdBits);
         // Remaining bits: shift binds looser than minus, so this is ((limit - bytePosition) << 3)
         // - bitPosition.
         if ((bits.limit - bits.bytePosition << 3) - bits.bitPosition < firstBits) {
            return -1;
         } else {
            int value = bits.readBits(firstBits);
            if (value == firstMax) {
               if ((bits.limit - bits.bytePosition << 3) - bits.bitPosition < secondBits) {
                  return -1;
               }

               int second = bits.readBits(secondBits);
               value += second;
               if (second == secondMax) {
                  if ((bits.limit - bits.bytePosition << 3) - bits.bitPosition < thirdBits) {
                     return -1;
                  }

                  value += bits.readBits(thirdBits);
               }
            }

            return value;
         }
      } else {
         throw new IllegalArgumentException();
      }
   }

   public static final class ParseResult {
      public int count;
      public long timestamp;
      public int flags;
   }

   public static final class Payload {
      public final int first;
      public final int second;
      public final int third;
      public final byte[] bytes;

      /**
       * The marker byte is ignored; this constructor only delegates to the private one.
       */
      Payload(int first, int second, int third, byte[] bytes, byte marker) {
          this(first, second, third, bytes);
      }

      private Payload(int first, int second, int third, byte[] bytes) {
         this.first = first;
         this.second = second;
         this.third = third;
         this.bytes = bytes;
      }
   }
}
