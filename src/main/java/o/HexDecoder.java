/*
 * Lookup table mapping ASCII characters to digit values for bases up to 36, built once when Table
 * loads.
 */
package o;

import java.util.Arrays;

public final class HexDecoder {
    public static final class Table {
        // Value of an ASCII digit or letter (0-35), or -1 for any other character.
        public static int digitValue(char digit) {
            // Characters at or above 0x80 are rejected before indexing, so the 128-entry table is
            // never overrun.
            return digit < 0x80 ? DIGIT_VALUES[digit] : -1;
        }

        private static final byte[] DIGIT_VALUES;

        static {
            byte[] table = new byte[0x80];
            Arrays.fill(table, (byte) -1);

            for (int i = 0; i < 10; i += 1) {
                table['0' + i] = (byte) i;
            }

            for (int i = 0, n = 26; i < n; i += 1) {
                byte value = (byte) (10 + i);
                table['A' + i] = value;
                // Both cases share one value, e.g. 'F' and 'f' map to 15.
                table['a' + i] = value;
            }

            DIGIT_VALUES = table;
        }
    }
}
