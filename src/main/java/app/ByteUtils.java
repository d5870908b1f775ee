/*
 * Static helpers for bounds checks, byte-range comparison, hex formatting and byte-order reversal.
 * A sentinel length is also provided, which sizeOrDefault replaces with the full size of a
 * Response or byte array. Hex characters are looked up by four-bit nibble in
 * BaseImplementationResultHolder.hexDigits().
 */
package app;

public final class ByteUtils {
    // Marker value meaning "use the full size" when passed as a length.
    private static final int sentinel;

    static {
        new Releasable.Handle();
        sentinel = -1234567890;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // ORing offset and byteCount is negative if either one is, so one test covers both.
        // Comparing size - offset with byteCount avoids the overflow that offset + byteCount could
        // hit. Example: size 10, offset 8, byteCount 3 gives 2 < 3 and throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * A byteCount of zero or less returns true without reading either array. Reads past either
     * array throw instead of returning false.
     */
    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        int index = 0;
        while (index < byteCount) {
            if (a[index + aOffset] == b[index + bOffset]) {
                index++;
            } else {
                return false;
            }
        }
        return true;
    }

    public static final String byteToHex(byte b) {
        // The mask after the shift is needed because b is sign-extended: for b = -1, b >> 4 is -1,
        // and & 15 gives 15.
        char[] result = {BaseImplementationResultHolder.hexDigits()[(b >> 4) & 15], BaseImplementationResultHolder.hexDigits()[b & 15]};
        return new String(result);
    }

    public static final String intToHex(int i) {
        // Zero returns "0" directly. Other values look up eight nibbles from most to least
        // significant, then drop leading entries equal to '0'.
        if (i != 0) {
            char c0 = BaseImplementationResultHolder.hexDigits()[(i >> 28) & 15];
            char c1 = BaseImplementationResultHolder.hexDigits()[(i >> 24) & 15];
            char c2 = BaseImplementationResultHolder.hexDigits()[(i >> 20) & 15];
            char c3 = BaseImplementationResultHolder.hexDigits()[(i >> 16) & 15];
            char c4 = BaseImplementationResultHolder.hexDigits()[(i >> 12) & 15];
            char c5 = BaseImplementationResultHolder.hexDigits()[(i >> 8) & 15];
            char c6 = BaseImplementationResultHolder.hexDigits()[(i >> 4) & 15];
            char c7 = BaseImplementationResultHolder.hexDigits()[i & 15];
            char[] chars = {c0, c1, c2, c3, c4, c5, c6, c7};
            int start = 0;
            // Skip leading zeros.
            while (start < 8 && chars[start] == '0') {
                start++;
            }
            if (start < 0) {
                throw new IndexOutOfBoundsException("startIndex: " + start + ", endIndex: " + 8 + ", size: " + 8);
            }
            if (start > 8) {
                throw new IllegalArgumentException("startIndex: " + start + " > endIndex: " + 8);
            }
            return new String(chars, start, 8 - start);
        }
        return "0";
    }

    public static final int getSentinel() {
        return sentinel;
    }

    public static final int sizeOrDefault(Response response, int i) {
        // Only the exact sentinel value is replaced; any other value, negatives included, is
        // returned unchanged.
        return i == sentinel ? response.size() : i;
    }

    public static final int sizeOrDefault(byte[] bytes, int i) {
        return i == sentinel ? bytes.length : i;
    }

    public static final int reverseBytes(int i) {
        // Example: 0x11223344 becomes 0x44332211. The unsigned >>> keeps the top byte's sign bit
        // from spreading into the result.
        return ((i & 255) << 24) | (-16777216 & i) >>> 24 | (16711680 & i) >>> 8 | (65280 & i) << 8;
    }

    public static final long reverseBytes(long value) {
        return ((value & 255) << 56) | (-72057594037927936L & value) >>> 56 | (71776119061217280L & value) >>> 40 | (280375465082880L & value) >>> 24 | (1095216660480L & value) >>> 8 | (value & 4278190080L) << 8 | (value & 16711680) << 24 | (value & 65280) << 40;
    }

    public static final short reverseBytes(short s) {
        return (short) (((s & 255) << 8) | ((65280 & s) >>> 8));
    }
}
