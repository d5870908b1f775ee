/*
 * Encodes and parses BER-style tag-length-value records. The constructor writes the tag's
 * big-endian bytes, then a short-form or long-form length, records the header size, and appends
 * the value, keeping the whole encoding in bytes. parse reads the same layout from a ByteBuffer,
 * moving its position past the record, and rebuilds it through the constructor.
 */
package app;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class Tlv {
    public final byte[] bytes;
    public final int length;
    public final int headerLength;
    final int tag;

    public Tlv(int tag, byte[] value) throws IOException {
        this.tag = tag;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] tagArray = BigInteger.valueOf(tag).toByteArray();
        // BigInteger adds a leading zero byte when the top bit is set, and that byte is skipped:
        // tag 0x9F yields {0x00, 0x9F}, and only 0x9F is written.
        int tagStart = tagArray[0] == 0 ? 1 : 0;
        stream.write(tagArray, tagStart, tagArray.length - tagStart);
        // A null value is encoded as length zero with no value bytes.
        this.length = value == null ? 0 : value.length;
        if (length < 0x80) {
            stream.write(length);
        } else {
            // Long form: byte count with the high bit set, followed by the length bytes
            byte[] lengthArray = BigInteger.valueOf(length).toByteArray();
            int lengthDataOffset = lengthArray[0] == 0 ? 1 : 0;
            // Length 300 yields {0x01, 0x2C} and is written as 0x82 0x01 0x2C; length 200 yields
            // {0x00, 0xC8} and is written as 0x81 0xC8.
            stream.write(lengthArray.length - lengthDataOffset | 0x80);
            stream.write(lengthArray, lengthDataOffset, lengthArray.length - lengthDataOffset);
        }
        // toString uses the header size to slice the value back out of bytes.
        this.headerLength = stream.size();
        if (value != null) {
            stream.write(value, 0, length);
        }
        this.bytes = stream.toByteArray();
    }

    @Override
    public final String toString() {
        return String.format(
                java.util.Locale.ROOT, "Tlv(0x%x, %d, %s)", tag, length,
                HexUtils.toHex(
                        java.util.Arrays.copyOfRange(bytes, headerLength,
                                headerLength + length), 0, length));
    }

    public static Tlv parse(ByteBuffer buffer)
            throws IOException {
        int tag = buffer.get() & 0xFF;
        // Multi-byte tag: read on while the last byte has its high bit set
        if ((tag & 0x1f) == 0x1f) {
            // A first byte with all five low bits set starts a multi-byte tag; 0x9F followed by
            // 0x21 reads as tag 0x9F21 and stops, because 0x21 has no high bit.
            do {
                tag = (tag << 8) | (buffer.get() & 0xFF);
            } while ((tag & 0x80) == 0x80);
        }
        int length = buffer.get() & 0xFF;
        // 0x80 alone is the indefinite form. Above it, the low bits give how many length bytes
        // follow, at most 4; 0x82 0x01 0x2C reads as 300.
        if (length == 0x80) {
            throw new IllegalArgumentException("Indefinite length not supported");
        } else if (length > 0x80) {
            int lengthBuffer = length - 0x80;
            if (lengthBuffer > 4) {
                throw new IllegalArgumentException("Length field too long");
            }
            length = 0;
            for (int i = 0; i < lengthBuffer; i++) {
                length = (length << 8) | (buffer.get() & 0xFF);
            }
        }
        // Four length bytes whose top bit is set shift into a negative int, which is rejected
        // here.
        if (length < 0) {
            throw new IllegalArgumentException("Invalid length");
        }
        // A length larger than the remaining bytes throws before any value bytes are read, though
        // the tag and length bytes have already been consumed.
        if (length > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] value = new byte[length];
        buffer.get(value);
        return new Tlv(tag, value);
    }
}
