/*
 * Growable list of primitive longs that starts with capacity 32 and doubles its array when full.
 */
package app;

import java.util.Arrays;

public final class LongList {
   public int size;
   private long[] values = new long[32];

   public LongList() {
      this((byte) 0);
   }

   private LongList(byte unused) {
   }

   public final void add(long value) {
      int count = this.size;
      long[] current = this.values;
      // The array doubles only when size equals capacity, so appends take amortized constant time.
      if (count == current.length) {
         this.values = Arrays.copyOf(current, count << 1);
      }

      current = this.values;
      count = this.size++;
      current[count] = value;
   }

   public final long get(int index) {
      // Bounds are checked against size, not capacity, so slots past size can't be read.
      if (index >= 0 && index < this.size) {
         return this.values[index];
      } else {
         StringBuilder builder = new StringBuilder("Invalid index ");
         builder.append(index);
         builder.append(", size is ");
         builder.append(this.size);
         throw new IndexOutOfBoundsException(builder.toString());
      }
   }
}
