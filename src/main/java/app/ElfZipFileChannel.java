/*
 * Exposes one zip entry as a readable, seekable channel, even though the entry's InputStream only
 * reads forward. position records how far the current stream has been consumed. readAt moves it
 * through seek, going forward by skipping and backward by reopening the entry from its start, and
 * then reads no further than the entry's declared size. Writes are refused.
 */
package app;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ElfZipFileChannel implements SeekableChannel {
    private final ZipEntry entry;
    private boolean open;
    private long position;
    private final long size;
    private InputStream stream;
    private final ZipFile zipFile;

    public ElfZipFileChannel(ZipFile zipFile, ZipEntry entry) throws IOException {
        this.zipFile = zipFile;
        this.entry = entry;
        this.open = true;
        this.position = 0;
        // ZipEntry.getSize returns -1 when the size is unknown, and every read then returns -1
        // because no bytes lie before the end.
        this.size = entry.getSize();
        InputStream inputStream = this.zipFile.getInputStream(this.entry);
        this.stream = inputStream;
        if (inputStream == null) {
            throw new IOException(this.entry.getName() + "'s InputStream is null");
        }
    }

    private SeekableChannel seek(long offset) throws IOException {
        InputStream it = this.stream;
        if (it != null) {
            if (offset != this.position) {
                // Offsets past the end are clamped to the size. readAt already stops earlier for
                // offsets at or beyond the end.
                if (offset > this.size) {
                    offset = this.size;
                }
                if (offset >= this.position) {
                    it.skip(offset - this.position);
                } else {
                    // The stream cannot move backwards, so the entry is reopened.
                    it.close();
                    InputStream reopened = this.zipFile.getInputStream(this.entry);
                    this.stream = reopened;
                    if (reopened != null) {
                        reopened.skip(offset);
                    } else {
                        throw new IOException(this.entry.getName() + "'s InputStream is null");
                    }
                }
                this.position = offset;
            }
            return this;
        }
        throw new IOException(this.entry.getName() + "'s InputStream is null");
    }

    @Override
    public int read(ByteBuffer dst) throws IOException {
        return readAt(dst, this.position);
    }

    @Override
    public int write(ByteBuffer src) {
        throw new UnsupportedOperationException("ElfZipFileChannel doesn't support write");
    }

    @Override
    public int readAt(ByteBuffer bytes, long offset) throws IOException {
        if (this.stream == null) {
            throw new IOException("InputStream is null");
        }
        int byteReadCount = bytes.remaining();
        // Example: with size 100, offset 90 and 32 bytes free in the buffer, 10 bytes remain, so
        // at most 10 are read. Offset 100 returns -1 before any seek.
        long toEndCount = this.size - offset;
        if (toEndCount <= 0) {
            return -1;
        }
        int toEnd = (int) toEndCount;
        if (byteReadCount > toEnd) {
            byteReadCount = toEnd;
        }
        seek(offset);
        // Heap buffers are filled in place through their backing array, and other buffers go
        // through a temporary array. An end-of-stream -1 counts as 0, so the buffer position does
        // not move.
        if (bytes.hasArray()) {
            byteReadCount = this.stream.read(bytes.array(), bytes.arrayOffset() + bytes.position(), byteReadCount);
            ((Buffer) bytes).position(bytes.position() + Math.max(byteReadCount, 0));
        } else {
            byte[] buffer = new byte[byteReadCount];
            byteReadCount = this.stream.read(buffer, 0, byteReadCount);
            bytes.put(buffer, 0, Math.max(byteReadCount, 0));
        }
        if (byteReadCount < 0) {
            return -1;
        }
        this.position += (long) byteReadCount;
        return byteReadCount;
    }

    @Override
    public boolean isOpen() {
        return this.open;
    }

    @Override
    public void close() throws IOException {
        // isOpen turns false only when a stream existed and was closed.
        InputStream inputStream = this.stream;
        if (inputStream != null) {
            inputStream.close();
            this.open = false;
        }
    }
}
