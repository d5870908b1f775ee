/*
 * Reads the next JSON name or string value and looks it up in the static tokens map, returning -1
 * on a miss. A private routine builds a string of count chars from the static data array starting
 * at seed. Each char goes through two static methods fetched by reflection, with the static key
 * and the bits argument. A third reflected call then takes the shared counter. The Method objects
 * are cached under integer ids in a shared map, and any failure is unwrapped to its cause and
 * handed to rethrow.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;
import com.google.gson.stream.JsonReader;

/**
 * Maps each name or string read from a JsonReader to its index in tokens. Both lookups
 * return -1 when the name has no entry.
 */
public final class TokenIndexMap implements ApplicationMetadata {
   /**
    * Source chars; decodeString reads data[seed + i] for each position i.
    */
   private static char[] data;
   /**
    * Passed unchanged as the third argument of the second reflected call for every char.
    */
   private static long key;
   private static final Map<String, java.lang.Integer> tokens = new java.util.HashMap<>();

   @Override
   public final int write(JsonReader result) throws MalformedJsonException, EOFException, IOException {
      // Consumes the next property name; JsonReader throws IllegalStateException if the reader is
      // not positioned at a name.
      String name = result.nextName();
      java.lang.Integer index = tokens.get(name);
      // Checks for null before unboxing, because unboxing a missing entry would throw
      // NullPointerException.
      return index == null ? -1 : index;
   }

   @Override
   public final int AudioAttributesCompatParcelizer(JsonReader result) throws MalformedJsonException, EOFException, IOException {
      // JsonReader's nextString also returns a numeric value as its text, so numbers are looked up
      // as strings too.
      String name = result.nextString();
      java.lang.Integer index = tokens.get(name);
      return index == null ? -1 : index;
   }

   /**
    * Writes the result into out[0], so out needs at least one slot. With count 0 both loops exit
    * at once and out[0] becomes an empty string. A negative count fails at the array allocation
    * and goes to rethrow.
    */
   private static void decodeString(char bits, int count, int seed, Object[] out) {
      try {
         IndexCounter counter = new IndexCounter();
         long[] workingBuffer = new long[count];
         // Nothing in this method moves counter.index except resets to 0, so each loop advances
         // only through the reflected (counter, counter) call.
         counter.index = 0;
         Throwable caughtThrowable;
         while (true) {
            if (counter.index >= count) {
               // All values are computed; turn them into the resulting string.
               char[] chars = new char[count];
               // Reset because the first phase leaves index at count.
               counter.index = 0;
               while (true) {
                  if (counter.index >= count) {
                     out[0] = new String(chars);
                     return;
                  }
                  // The narrowing cast keeps the low 16 bits; for example 0x10041 becomes 'A'.
                  chars[counter.index] = (char) (int) workingBuffer[counter.index];
                  try {
                     Object[] args = {counter, counter};
                     // Reflective methods are looked up once and cached by id.
                     Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-335827881);
                     if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class targetClass = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((packedPositionForGroup
                                < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 14,
                                2374 - View.MeasureSpec.getSize(0), (char) (57431 - TextUtils.indexOf("", "")));
                        byte low = (byte) 0;
                        byte high = (byte) (low + 1);
                        Object[] nameOut = new Object[1];
                        decodeName(low, high, (byte) (high - 1), nameOut);
                        // The method is invoked with a null receiver, so it must be static or
                        // invoke throws NullPointerException.
                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-335827881, method);
                     }
                     ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     caughtThrowable = thrown;
                     break;
                  }
               }
               break;
            }
            int resultBufferIndex = counter.index;
            // seed + index must lie inside data, or ArrayIndexOutOfBoundsException ends the decode
            // through rethrow.
            char sourceChar = data[seed + counter.index];
            long hashSeed;
            try {
               Object[] args = {(int) sourceChar};
               Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(1858208616);
               if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  method = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(21
                          - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), Color.alpha(0) + 160,
                          (char) (43396 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                          .getMethod("k", int.class);
                  InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(1858208616, method);
               }
               // The reflected method must return a long, since its boxed result is cast to Long.
               hashSeed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               caughtThrowable = thrown;
               break;
            }
            long position = counter.index;
            long key = TokenIndexMap.key;
            long decodedValue;
            try {
               // Filled in the declared parameter order (long, long, long, int): hashSeed,
               // position, key, bits.
               Object[] args = new Object[4];
               args[3] = (int) bits;
               args[2] = key;
               args[1] = position;
               args[0] = hashSeed;
               Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-430332524);
               if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  Class targetClass = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(10
                          - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                          (android.os.Process.myPid() >> 22) + 1984,
                          (char) (27279 - TextUtils.getOffsetBefore("", 0)));
                  byte low = (byte) 0;
                  byte high = (byte) low;
                  Object[] nameOut = new Object[1];
                  decodeName(low, high, (byte) high, nameOut);
                  method = targetClass.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                  InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-430332524, method);
               }
               decodedValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               caughtThrowable = thrown;
               break;
            }
            workingBuffer[resultBufferIndex] = decodedValue;
            try {
               Object[] args = {counter, counter};
               Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-335827881);
               if (method == null) {
                  int nameLength = 14 - Color.green(0);
                  int nameOffset = View.resolveSize(0, 0) + 2374;
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  Class targetClass = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(nameLength, nameOffset,
                          (char) (57432
                          - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)));
                  byte low = (byte) 0;
                  byte high = (byte) (low + 1);
                  Object[] nameOut = new Object[1];
                  decodeName(low, high, (byte) (high - 1), nameOut);
                  method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                  InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-335827881, method);
               }
               ((Method) method).invoke(null, args);
               // Continues only when the advancing call succeeds; its catch falls through to the
               // break below.
               continue;
            } catch (Throwable thrown) {
               caughtThrowable = thrown;
            }
            break;
         }
         // Reflection wraps failures; surface the underlying cause where there is one.
         Throwable cause = caughtThrowable.getCause();
         if (cause != null) {
            throw cause;
         }
         throw caughtThrowable;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }
}
