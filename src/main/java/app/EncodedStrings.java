/*
 * Fills a character table and a mask in loadTables, and rebuilds strings in decode by walking a
 * key array and adding byte offsets into a buffer. decode returns its result through the first
 * slot of a caller-supplied array. Any failure while loading is rethrown unchecked through
 * sneakyThrow.
 */
package app;
import java.nio.ByteBuffer;

public final class EncodedStrings implements BaseContract {
  private static char[] decodedChars;

  private static long decodeMask;

  private static final byte[] decodeKey = {};

  // Loads the encoded character table and its mask.
  static void loadTables() {
    try {
      char[] out = new char[4179];
      ByteBuffer.wrap(""
               .getBytes("ISO-8859-1")).asCharBuffer().get(out, 0, 4179);
      decodedChars = out;
      decodeMask = -4652597357451907428L;
    } catch (Throwable localThrowable) {
      throw sneakyThrow(localThrowable);
    }
  }
  
  // Builds a string by accumulating offsets from the key and stores it in objs[0].
  private static void decode(byte b, short s, int i, Object[] objs) {
    byte[] dk = decodeKey;
    int value = 112 - b * 2;
    int count = i * 3;
    int index = s + 4;
    // With i = 0, cs holds one byte and len is 0, so the first pass stores value and returns
    // without reading dk.
    byte[] cs = new byte[1 - count];
    int len = 0 - count;
    int i2;
    if (dk == null) {
      value += index;
      i2 = 0;
    } else {
      i2 = 0;
    }
    for (;;)
    {
      cs[i2] = (byte) value;
      index++;
      // The check comes after the write, so cs[len] is filled before the string is built.
      if (i2 == len) {
        objs[0] = new String(cs, 0);
        return;
      }
      byte next = dk[index];
      i2++;
      value += next;
    }
  }

  /**
   * The unchecked cast to E lets checked throwables escape without a throws clause, and the
   * RuntimeException return type lets callers write throw sneakyThrow(t).
   */
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E
  {
    throw (E) t;
  }
}
