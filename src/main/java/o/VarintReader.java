package o;

/**
 * Reads one variable-length integer of 1 to 8 bytes. The position of the first set bit in the
 * first byte gives the total length. Each instance holds one value in progress in a shared buffer.
 */
final class VarintReader {

    // Length marker bits, from the most significant bit of the first byte down.
    private static final long[] MASKS = new long[]{
            0x80, 0x40, 0x20, 0x10, 0x8, 0x4, 0x2, 0x1
    };

    private final byte[] buffer = new byte[8];

    int length;

    /**
     * 0 means the next call reads a fresh first byte. 1 means the length is already known from an
     * earlier first byte.
     */
    int state;

    public VarintReader() {}

    /**
     * Reads a value from a source.
     *
     * @param source The byte source to read from.
     * @param allowEndOfInput Passed to the source when reading the first byte.
     * @param removeLengthMask True to clear the length marker bit from the returned value.
     * @param maxAllowed Maximum accepted length in bytes for the varint value.
     * @return The parsed value; or -1 if the first byte could not be read, or -2 if the length
     *     exceeds {@code maxAllowed}.
     */
    public final long read(ByteSource source, boolean allowEndOfInput, boolean removeLengthMask, int maxAllowed) {
        if (state == 0) {
            if (!source.IconCompatParcelizer(buffer, 0, 1, allowEndOfInput)) {
                return -1;
            }
            // For example, a first byte of 0x41 matches 0x40 first, so the length is 2. A zero
            // byte has no marker bit and is rejected.
            length = lengthOf(buffer[0] & 0xFF);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }
        if (length > maxAllowed) {
            // Reset so the next call reads a new first byte. The remaining bytes of the rejected
            // value are not read here.
            state = 0;
            return -2;
        }

        if (length != 1) {
            // decodeValue expects the other length - 1 bytes at buffer[1] onward.
            source.write(buffer, 1, length - 1);
        }
        state = 0;
        return decodeValue(buffer, length, removeLengthMask);
    }

    /**
     * Computes the length of the variable length integer from its first byte.
     *
     * @param mask The first byte of the value.
     * @return Length of the variable length integer, or -1 if no marker bit is set.
     */
    public static int lengthOf(int mask) {
        int maskIndex = 0;
        // Returns a 1-based index, so the top bit gives 1 and the lowest bit gives 8, matching the
        // 8-byte buffer.
        while (maskIndex < MASKS.length) {
            long match = mask & MASKS[maskIndex];
            ++maskIndex;
            if (match != 0) {
                return maskIndex;
            }
        }
        return -1;
    }

    /**
     * Bytes are combined big-endian. For 0x41 0x02, clearing the marker gives 0x0102 (258);
     * without clearing, the result is 0x4102.
     */
    public static long decodeValue(byte[] buffer, int length, boolean removeLengthMask) {
        long result = buffer[0] & 0xFF;
        if (removeLengthMask) {
            result &= ~MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            result <<= 8;
            result |= buffer[i] & 0xFF;
        }
        return result;
    }
}
