/*
 * Defines a traversal order over indices 0 to length-1, with first, last, next and previous
 * lookups and operations that return a new order after inserting, removing or clearing. Shuffled
 * keeps a random permutation in values (position to index) and its inverse (index to position), so
 * each lookup is a single array access. Derived orders get a fresh Random seeded from this one's,
 * and no array is changed after construction.
 */
package app;

import java.util.Arrays;
import java.util.Random;

public interface IndexOrder {
   int previousIndex(int index);

   IndexOrder cleared();

   IndexOrder withoutRange(int from, int to);

   int length();

   int lastIndex();

   int firstIndex();

   IndexOrder withInserted(int index, int count);

   int nextIndex(int index);

   public static final class Shuffled implements IndexOrder {
      /**
       * inverse[values[i]] == i for every position i.
       */
      private final int[] inverse;
      private final Random random;
      private final int[] values;

      public Shuffled() {
         this(0, new Random());
      }

      private Shuffled(int length, Random random) {
         this(randomPermutation(length, random), random);
      }

      private Shuffled(int[] values, Random random) {
         this.values = values;
         this.random = random;
         this.inverse = new int[values.length];

         for(int i = 0; i < this.values.length; ++i) {
            this.inverse[this.values[i]] = i;
         }

      }

      @Override
      public final int length() {
         return this.values.length;
      }

      @Override
      public final int nextIndex(int index) {
         // The index must be in range; the result is -1 when the index is at the last position.
         int position = this.inverse[index] + 1;
         int[] values = this.values;
         return values.length > position ? values[position] : -1;
      }

      @Override
      public final int previousIndex(int index) {
         int[] inverse = this.inverse;
         int position = inverse[index];
         int result;
         // The result is -1 when the index comes first in the order.
         if (position > 0) {
            int[] values = this.values;
            result = values[position - 1];
         } else {
            result = -1;
         }

         return result;
      }

      @Override
      public final int lastIndex() {
         int[] values = this.values;
         return values.length > 0 ? values[values.length - 1] : -1;
      }

      @Override
      public final int firstIndex() {
         int[] values = this.values;
         return values.length > 0 ? values[0] : -1;
      }

      // Inserts count new indices starting at index at random positions of the old order.
      @Override
      public final IndexOrder withInserted(int index, int count) {
         // positions holds where each new index lands among the old entries; inserted is an
         // inside-out Fisher–Yates shuffle of index to index+count-1.
         int[] positions = new int[count];
         int[] inserted = new int[count];

         for(int i = 0; i < count; ++i) {
            positions[i] = this.random.nextInt(this.values.length + 1);
            int swap = this.random.nextInt(i + 1);
            inserted[i] = inserted[swap];
            inserted[swap] = i + index;
         }

         // Sorting lets one pass merge the new indices in, and equal positions place several
         // together. Old values at or above index shift up by count, so [2, 0, 1] with index 1,
         // count 1 and position 1 gives [3, 1, 0, 2].
         Arrays.sort(positions);
         int[] result = new int[this.values.length + count];
         int insertedCount = 0;

         for(int out = 0; out < this.values.length + count; ++out) {
            if (insertedCount < count && out - insertedCount == positions[insertedCount]) {
               result[out] = inserted[insertedCount];
               ++insertedCount;
            } else {
               result[out] = this.values[out - insertedCount];
               if (result[out] >= index) {
                  result[out] += count;
               }
            }
         }

         return new IndexOrder.Shuffled(result, new Random(this.random.nextLong()));
      }

      @Override
      public final IndexOrder withoutRange(int from, int to) {
         // Drops indices in [from, to) and shifts larger ones down, so [3, 1, 0, 2] without [1, 2)
         // gives [2, 0, 1].
         int removed = to - from;
         int[] result = new int[this.values.length - removed];
         int skipped = 0;

         for(int i = 0; i < this.values.length; ++i) {
            int value = this.values[i];
            if (value >= from && value < to) {
               ++skipped;
            } else {
               if (value >= from) {
                  value -= removed;
               }

               result[i - skipped] = value;
            }
         }

         return new IndexOrder.Shuffled(result, new Random(this.random.nextLong()));
      }

      @Override
      public final IndexOrder cleared() {
         return new IndexOrder.Shuffled(0, new Random(this.random.nextLong()));
      }

      /**
       * Inside-out Fisher–Yates: each i takes a random slot and moves that slot's value to the
       * end, giving a permutation of 0 to length-1.
       */
      private static int[] randomPermutation(int length, Random random) {
         int[] result = new int[length];

         for(int i = 0; i < length; ++i) {
            int swap = random.nextInt(i + 1);
            result[i] = result[swap];
            result[swap] = i;
         }

         return result;
      }
   }
}
