package o;

final class Utf8LongReader {
    int bytesRead;
    final ByteScratch scratch;

    public Utf8LongReader() {
        this.scratch = new ByteScratch(8);
    }

    // The number of leading zero bits in the first byte gives the number of extra bytes that follow.
    final long readUtf8EncodedLong(final PeekableInput input) {
        final byte[] data = this.scratch.data;
        int i = 0;
        input.readFully(data, 0, 1);
        final int n = this.scratch.data[0] & 0xFF;
        // A zero first byte has no marker bit, so it returns Long.MIN_VALUE without reading more
        // bytes or counting any.
        if (n == 0) {
            return Long.MIN_VALUE;
        }
        int n2 = 128;
        int n3 = 0;
        while ((n & n2) == 0x0) {
            n2 >>= 1;
            ++n3;
        }
        // Clears the marker bit. For example, bytes 0x41 0x02 give marker 0x40 and one extra byte,
        // so the result is (0x01 << 8) + 0x02 = 258.
        long n4 = n & ~n2;
        input.readFully(this.scratch.data, 1, n3);
        for (; i < n3; ++i) {
            n4 = (n4 << 8) + (this.scratch.data[i + 1] & 0xFF);
        }
        this.bytesRead += n3 + 1;
        return (long) n4;
    }
}
