/*
 * A buffered writer that stages data in its own DataBuffer before it reaches the wrapped ByteSink.
 * Writes append to the buffer and then call emitBuffered, which forwards only the buffer's
 * emittable byte count. flush and close forward the whole buffer. After close, the writes, flush
 * and emitBuffered throw IllegalStateException, and a further close does nothing. The timeout
 * comes straight from the wrapped sink.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

public final class BufferingSink implements BufferedOutput {
    /**
     * Receives the buffered bytes and also supplies timeout().
     */
    public final ByteSink sink;
    /**
     * Set only by close, and set even when writing the remainder or closing the sink fails.
     */
    private boolean closed;
    /**
     * Exposed through buffer(), so callers can write into it directly; such bytes reach the sink
     * only on the next emitBuffered, flush or close.
     */
    public final DataBuffer buffer;

    public BufferingSink(ByteSink byteSink) {
        Intrinsics.checkNotNull(byteSink, "");
        this.sink = byteSink;
        this.buffer = new DataBuffer();
    }

    @Override
    public final DataBuffer buffer() {
        return this.buffer;
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNull(byteBuffer, "");
        if (!this.closed) {
            int written = this.buffer.write(byteBuffer);
            emitBuffered();
            return written;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final long writeAll(ByteSource byteSource) {
        Intrinsics.checkNotNull(byteSource, "");
        long j = 0;
        while (true) {
            long count = byteSource.read(this.buffer, 8192L);
            if (count != -1) {
                j += count;
                emitBuffered();
            } else {
                return j;
            }
        }
    }

    @Override
    public final IoTimeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public final BufferedOutput writeByte(int i) {
        if (!this.closed) {
            this.buffer.writeByte(i);
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    public final BufferedOutput writeIntLe(int i) {
        if (!this.closed) {
            this.buffer.writeInt(Bits.reverseBytes(i));
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedOutput writeInt(int i) {
        if (!this.closed) {
            this.buffer.writeInt(i);
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedOutput writeLong(long j) {
        if (!this.closed) {
            this.buffer.writeLong(j);
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedOutput writeDecimalLong(long j) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(j);
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedOutput writeString(String str) {
        Intrinsics.checkNotNull((Object) str, "");
        if (!this.closed) {
            DataBuffer dataBuffer = this.buffer;
            Intrinsics.checkNotNull((Object) str, "");
            dataBuffer.writeString(str, 0, str.length());
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedOutput write(byte[] bArr) {
        Intrinsics.checkNotNull(bArr, "");
        if (!this.closed) {
            DataBuffer dataBuffer = this.buffer;
            Intrinsics.checkNotNull(bArr, "");
            dataBuffer.write(bArr, 0, bArr.length);
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedOutput write(byte[] bArr, int i, int i2) {
        Intrinsics.checkNotNull(bArr, "");
        if (!this.closed) {
            this.buffer.write(bArr, i, i2);
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedOutput write(ByteSequence byteSequence) {
        Intrinsics.checkNotNull(byteSequence, "");
        if (!this.closed) {
            DataBuffer dataBuffer = this.buffer;
            Intrinsics.checkNotNull(byteSequence, "");
            byteSequence.writeTo(dataBuffer, 0, byteSequence.size());
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedOutput writeString(String str, int i, int i2) {
        Intrinsics.checkNotNull((Object) str, "");
        if (!this.closed) {
            this.buffer.writeString(str, i, i2);
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedOutput writeShort(int i) {
        if (!this.closed) {
            this.buffer.writeShort(i);
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedOutput writeCodePoint(int i) {
        if (!this.closed) {
            this.buffer.writeCodePoint(i);
            return emitBuffered();
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            if (this.buffer.size > 0) {
                ByteSink byteSink = this.sink;
                DataBuffer dataBuffer = this.buffer;
                byteSink.write(dataBuffer, dataBuffer.size);
            }
            this.sink.flush();
            return;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final void write(DataBuffer dataBuffer, long j) {
        Intrinsics.checkNotNull(dataBuffer, "");
        if (!this.closed) {
            this.buffer.write(dataBuffer, j);
            emitBuffered();
            return;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final BufferedOutput emitBuffered() {
        if (!this.closed) {
            long count = this.buffer.emittableByteCount();
            if (count > 0) {
                this.sink.write(this.buffer, count);
            }
            return this;
        }
        throw new IllegalStateException("closed".toString());
    }

    @Override
    public final void close() {
        ByteSink byteSink;
        if (!this.closed) {
            Throwable th = null;
            try {
                if (this.buffer.size > 0) {
                    byteSink = this.sink;
                    byteSink.write(this.buffer, this.buffer.size);
                }
            } catch (Throwable th2) {
                th = th2;
            }
            try {
                this.sink.close();
            } catch (Throwable th3) {
                if (th == null) {
                    th = th3;
                }
            }
            this.closed = true;
            if (th != null) {
                // sneakyThrow never returns; the throw keyword only shows the compiler that this
                // branch ends, while checked exceptions escape undeclared.
                throw sneakyThrow(th);
            }
        }
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
