// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's stream copies, which stop when their thread is interrupted.
package com.obmelia.drmagent.internal.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class StreamUtils {
    private StreamUtils() {
    }

    private static void checkInterrupted() throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException("Interrupted while copying");
        }
    }

    /** Copies the stream from the offset on, in blocks of the given size; returns the bytes copied. */
    public static long copyStream(InputStream in, OutputStream out, long offset, int blockSize)
            throws IOException, InterruptedException {
        in.skip(offset);
        byte[] block = new byte[blockSize];
        long total = 0;
        for (int n; (n = in.read(block)) != -1; ) {
            checkInterrupted();
            out.write(block, 0, n);
            total += n;
        }
        return total;
    }

    public static long copy(InputStream in, OutputStream out, long offset, int blockSize)
            throws IOException, InterruptedException {
        return copyStream(in, out, offset, blockSize);
    }

    /** Reads up to length bytes (all when length is -1) into the buffer; returns the bytes read. */
    public static long readIntoBuffer(InputStream in, long length, ByteBuffer buffer)
            throws IOException, InterruptedException {
        byte[] block = new byte[16 * 1024];
        long total = 0;
        while (length == -1 || total < length) {
            checkInterrupted();
            int want = length == -1 ? block.length : (int) Math.min(block.length, length - total);
            int n = in.read(block, 0, Math.min(want, buffer.remaining()));
            if (n <= 0) {
                break;
            }
            buffer.put(block, 0, n);
            total += n;
        }
        return total;
    }
}
