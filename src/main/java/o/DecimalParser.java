/*
 * Parses decimal strings to BigDecimal with two guards that throw NumberFormatException: strings
 * over 10000 characters, and scales of magnitude 10000 or more.
 */
package o;

import java.math.BigDecimal;

public final class DecimalParser {
   public static void checkLength(String in) {
      int maxSize = 10000;
      if (in.length() > maxSize) {
         throw new NumberFormatException(
            "Number string too large: " + in.substring(0, 30) + "..."
         );
      }
   }

   public static BigDecimal parse(String in) {
      checkLength(in);
      BigDecimal value = new BigDecimal(in);
      // For example, "1e-10000" has scale 10000 and is rejected.
      if (Math.abs((long)value.scale()) >= 10000L) {
         throw new NumberFormatException("Number has unsupported scale: " + in);
      } else {
         return value;
      }
   }
}
