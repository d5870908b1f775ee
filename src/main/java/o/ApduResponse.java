package o;

import java.util.Arrays;

public final class ApduResponse {
    final byte[] data;

    public ApduResponse(byte[] bytes) {
        // Fewer than two bytes cannot hold the two-byte status word.
        if (bytes.length < 2) {
            throw new IllegalArgumentException("Invalid APDU response data");
        }
        // Copied so later writes to the caller's array cannot change this response.
        this.data = Arrays.copyOf(bytes, bytes.length);
    }

    // The status word is formed by the last two bytes (SW1, SW2).
    public final short getStatusWord() {
        byte[] bytes = this.data;
        byte sw1 = bytes[bytes.length - 2];
        // Masking stops sign extension. Trailing bytes 0x90 0x00 give 0x9000, which is negative as
        // a short.
        return (short) (((sw1 & 255) << 8) | ((bytes[bytes.length - 1] & 255) >> 0));
    }
}
