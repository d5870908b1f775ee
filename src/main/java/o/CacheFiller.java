/*
 * Copies one requested range of a media resource into an androidx.media3 cache, reading only the
 * parts the cache lacks. fillCache moves readPosition from the request start toward contentLength.
 * It skips spans the cache already holds and hands each uncached span to readBlockToCache, which
 * opens the upstream source, streams the span through one reusable buffer and closes it.
 * contentLength and bytesWritten are shared state changed by fillCache, readBlockToCache and
 * setContentLength, and each change is reported to the optional ProgressListener. Setting canceled
 * from another thread stops the work with an InterruptedIOException at the next check.
 */
package o;

import androidx.media3.datasource.cache.Cache;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class CacheFiller {
    /**
     * Listener notified when the current request is being written.
     */
    public interface ProgressListener {
        /**
         * Called when a request is being written to the cache.
         *
         * @param requestLength  The length of the request as stored in the cache, or -1 if it
         *                       was not possible to determine the length.
         * @param bytesCached    The number of bytes that are cached for this request.
         * @param newBytesCached The number of bytes cached since the previous call.
         */
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }
    /**
     * Volatile so that a cancel from another thread is seen. It is polled before the first lookup,
     * on each loop pass, before the unbounded open and before each buffer read.
     */
    public volatile boolean canceled;
    private final byte[] buffer;
    private final Cache cache;
    private final String cacheKey;
    /**
     * Running total reported as bytesCached. It is seeded from the cache when fillCache starts,
     * then grows by every chunk read from upstream.
     */
    private long bytesWritten;
    /**
     * Absolute end of the request, or -1 while unknown. With -1 the fill loop keeps going until a
     * last block sets it.
     */
    private long contentLength;
    private final getPopExitAnim dataSpec;
    private final ProgressListener listener;
    /**
     * Absolute position of the next byte not yet known to be cached; it only moves forward.
     */
    private long readPosition;
    private final getViewLifecycleOwnerLiveData upstream;

    public CacheFiller(getViewLifecycleOwnerLiveData upstream, getPopExitAnim dataSpec, byte[] temporaryBuffer, ProgressListener progressListener) {
        this.upstream = upstream;
        this.cache = upstream.IconCompatParcelizer;
        this.dataSpec = dataSpec;
        // A null buffer falls back to a new 131072-byte array; a supplied one is overwritten on
        // every read.
        this.buffer = temporaryBuffer == null ? new byte[131072] : temporaryBuffer;
        this.listener = progressListener;
        this.cacheKey = upstream.AudioAttributesCompatParcelizer.write(dataSpec);
        // Filling starts at the request's own start position, not at zero.
        this.readPosition = dataSpec.AudioAttributesImplBaseParcelizer;
    }

    public final void fillCache() {
        try {
            if (this.canceled) {
                throw new InterruptedIOException();
            }
            // The value the cache returns for this key, start and length becomes the starting
            // bytesCached count.
            this.bytesWritten = this.cache.write(this.cacheKey, this.dataSpec.AudioAttributesImplBaseParcelizer, this.dataSpec.AudioAttributesImplApi21Parcelizer);
            // A known request length fixes the end: start 100 with length 50 gives contentLength
            // 150, and the listener sees a request length of 150 - 100 = 50.
            if (this.dataSpec.AudioAttributesImplApi21Parcelizer != -1) {
                this.contentLength = this.dataSpec.AudioAttributesImplBaseParcelizer + this.dataSpec.AudioAttributesImplApi21Parcelizer;
            } else {
                // An unknown length falls back to the value stored under exo_len in this key's
                // cache metadata, staying -1 when none is stored.
                long storedLength = this.cache.RemoteActionCompatParcelizer(this.cacheKey).RemoteActionCompatParcelizer("exo_len");
                this.contentLength = storedLength == -1 ? -1L : storedLength;
            }
            ProgressListener progressListener = this.listener;
            if (progressListener != null) {
                long length = this.contentLength;
                // The first report carries zero new bytes, so listeners get the starting count
                // before any reading.
                progressListener.onProgress(length != -1 ? length - this.dataSpec.AudioAttributesImplBaseParcelizer : -1, this.bytesWritten, 0L);
            }
            while (true) {
                long endPosition = this.contentLength;
                // The loop exits only once the end is known and reached; an unknown end is settled
                // by readBlockToCache on the last block.
                if (endPosition == -1 || this.readPosition < endPosition) {
                    if (this.canceled) {
                        throw new InterruptedIOException();
                    }
                    long length = this.contentLength;
                    // Long.MAX_VALUE asks for an unbounded lookup when the end is unknown.
                    long maxRemainingLength = length == -1 ? Long.MAX_VALUE : length - this.readPosition;
                    long cachedLength = this.cache.AudioAttributesCompatParcelizer(this.cacheKey, this.readPosition, maxRemainingLength);
                    // A positive result is a cached span starting here: with readPosition 120 and
                    // result 20, the loop skips to 140 without reading.
                    if (cachedLength > 0) {
                        this.readPosition += cachedLength;
                    } else {
                        // A non-positive result is the negated length of the uncached block.
                        long blockLength = -cachedLength;
                        // Long.MAX_VALUE marks an uncached span with no end, so it is passed on as
                        // length -1 and read unbounded.
                        if (blockLength == Long.MAX_VALUE) {
                            blockLength = -1;
                        }
                        long position = this.readPosition;
                        // The position advances by the bytes actually read, which can differ from
                        // blockLength.
                        this.readPosition = position + readBlockToCache(position, blockLength);
                    }
                } else {
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, cancellation included, escape unwrapped even though fillCache
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads one uncached span starting at position through upstream and returns the bytes read. It
     * first opens a spec bounded to length. If that open fails, or length is -1, it reopens
     * unbounded from position.
     */
    private long readBlockToCache(long position, long length) throws IOException {
        // A block is last when it ends exactly at a known contentLength or has no bound; only last
        // blocks change contentLength.
        boolean isLastBlock = position + length == this.contentLength || length == -1;
        long resolvedLength;
        boolean opened;
        if (length != -1) {
            getPopExitAnim.AudioAttributesCompatParcelizer boundedBuilder = new getPopExitAnim.AudioAttributesCompatParcelizer(this.dataSpec, (byte) 0);
            boundedBuilder.AudioAttributesImplBaseParcelizer = position;
            boundedBuilder.AudioAttributesImplApi21Parcelizer = length;
            getPopExitAnim boundedSpec = boundedBuilder.AudioAttributesCompatParcelizer();
            try {
                resolvedLength = this.upstream.AudioAttributesCompatParcelizer(boundedSpec);
                opened = true;
            } catch (IOException unused) {
                getViewLifecycleOwnerLiveData dataSource = this.upstream;
                if (dataSource != null) {
                    try {
                        dataSource.IconCompatParcelizer();
                    } catch (IOException unused2) {
                    }
                }
                resolvedLength = -1;
                opened = false;
            }
        } else {
            resolvedLength = -1;
            opened = false;
        }
        if (!opened) {
            // Cancellation is checked again before the unbounded open.
            if (this.canceled) {
                throw new InterruptedIOException();
            }
            getPopExitAnim.AudioAttributesCompatParcelizer unboundedBuilder = new getPopExitAnim.AudioAttributesCompatParcelizer(this.dataSpec, (byte) 0);
            unboundedBuilder.AudioAttributesImplBaseParcelizer = position;
            unboundedBuilder.AudioAttributesImplApi21Parcelizer = -1;
            getPopExitAnim unboundedSpec = unboundedBuilder.AudioAttributesCompatParcelizer();
            try {
                resolvedLength = this.upstream.AudioAttributesCompatParcelizer(unboundedSpec);
            } catch (IOException e) {
                getViewLifecycleOwnerLiveData dataSource = this.upstream;
                if (dataSource != null) {
                    try {
                        dataSource.IconCompatParcelizer();
                    } catch (IOException unused) {
                    }
                }
                throw e;
            }
        }
        int totalBytesRead;
        try {
            // When the opened source reports a length, the end becomes position plus that length
            // before reading, so progress reports already carry it.
            if (isLastBlock && resolvedLength != -1) {
                setContentLength(resolvedLength + position);
            }
            int bytesRead = 0;
            totalBytesRead = 0;
            while (bytesRead != -1) {
                if (this.canceled) {
                    throw new InterruptedIOException();
                }
                // Each read fills up to the whole buffer; -1 ends the span.
                bytesRead = this.upstream.IconCompatParcelizer(this.buffer, 0, this.buffer.length);
                if (bytesRead != -1) {
                    long newBytes = bytesRead;
                    this.bytesWritten += newBytes;
                    ProgressListener progressListener = this.listener;
                    if (progressListener != null) {
                        long length2 = this.contentLength;
                        // Each chunk is reported with its own size as newBytesCached.
                        progressListener.onProgress(length2 != -1 ? length2 - this.dataSpec.AudioAttributesImplBaseParcelizer : -1, this.bytesWritten, newBytes);
                    }
                    totalBytesRead += bytesRead;
                }
            }
            // The end is corrected to what was actually read: position 120 plus 30 bytes gives
            // 150, which also ends a fill of unknown length.
            if (isLastBlock) {
                setContentLength(position + totalBytesRead);
            }
        } catch (IOException e) {
            getViewLifecycleOwnerLiveData dataSource = this.upstream;
            if (dataSource != null) {
                try {
                    dataSource.IconCompatParcelizer();
                } catch (IOException unused) {
                }
            }
            throw e;
        }
        // Normal completion closes the source; a failure while closing propagates.
        this.upstream.IconCompatParcelizer();
        return totalBytesRead;
    }

    private void setContentLength(long contentLength2) {
        // An unchanged value is skipped so no duplicate progress report is sent.
        if (this.contentLength == contentLength2) {
            return;
        }
        this.contentLength = contentLength2;
        ProgressListener progressListener = this.listener;
        if (progressListener != null) {
            long length = this.contentLength;
            progressListener.onProgress(length != -1 ? length - this.dataSpec.AudioAttributesImplBaseParcelizer : -1, this.bytesWritten, 0L);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
