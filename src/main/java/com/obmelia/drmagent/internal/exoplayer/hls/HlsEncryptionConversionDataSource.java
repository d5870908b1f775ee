/*
 * Wraps an upstream DataSource for HLS. Playlists are served from memory, and media segments pass
 * through a native conversion before reaching the caller. open takes one of two paths based on the
 * URL. For ".m3u8" URLs it fills playlistBytes from cached manifest text or a download, and may
 * apply key extensions when headless. For other URLs it opens upstream, opens a native conversion
 * and feeds it chunks until native code reports the output length. read then either copies
 * playlist bytes, or alternates nativeConversionRead with fillBuffer, which pushes upstream bytes
 * into the native side. beginExecution and endExecution record the working thread under lock so
 * that cancel can interrupt it; only one open, read or close may run at a time.
 */
package com.obmelia.drmagent.internal.exoplayer.hls;

import android.net.Uri;

import com.obmelia.android.exoplayer.upstream.DataSource;
import com.obmelia.android.exoplayer.upstream.DataSpec;
import com.obmelia.android.exoplayer.upstream.TransferListener;
import com.obmelia.drmagent.DRMAgentException;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMError;
import com.obmelia.drmagent.DRMRights;
import com.obmelia.drmagent.internal.DRMContentImpl;
import com.obmelia.drmagent.internal.hls.manifest.HlsMediaManifest;
import com.obmelia.drmagent.internal.hls.playlist.HlsPlaylist;
import com.obmelia.drmagent.internal.keyextensions.KeyExtensionData;
import com.obmelia.drmagent.internal.keyextensions.KeyExtensionManager;
import com.obmelia.drmagent.internal.logging.DRMAgentLogger;
import com.obmelia.drmagent.internal.pool.ObjectPool;
import com.obmelia.drmagent.internal.utils.Assertions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A thin pass-through datasource that reports a decrypted length based on
 * available encryption information.
 */
public class HlsEncryptionConversionDataSource implements DataSource, DRMContentImpl.Cancellable {
    /**
     * This is 256 KiB, the most that fillBuffer pulls from upstream in one call.
     */
    private final static int BUFFER_SIZE = 262144;

    private final DataSource upstream;
    private final byte[] buffer;

    /**
     * reported available encrypted bytes left to read from upstream
     */
    private long encryptedAvailable;

    /**
     * reported remaining available plaintext bytes to serve downstream
     */
    private long plainAvailable;

    private long nativeHandle;
    private long resolvedHandle;

    /**
     * Set before upstream.open in both paths. close and the interrupt branches of read then close
     * upstream even if open threw. reset clears it.
     */
    boolean sourceOpened;

    /**
     * Passed as an int to every native call. Only a headless segment open changes it, to KRYPTON
     * or NONE, and reset restores ENVELOPE.
     */
    private EncryptionMode mode = EncryptionMode.ENVELOPE;

    /**
     * When non-null, the current source is a playlist and read copies from this array instead of
     * using native conversion.
     */
    private byte[] playlistBytes;
    private DataSpec dataSpec;
    private long contentLength;

    private boolean headless;

    /**
     * Counts bytes served downstream. For playlists it is also the read offset into playlistBytes.
     */
    private int bytesRead = 0;

    private long openStartTime;

    /**
     * Guards executingThread and shutdown, which are shared between the working thread and cancel.
     */
    public Lock lock = new ReentrantLock();
    public WeakReference<Thread> executingThread;
    private boolean shutdown;
    /**
     * Names the content whose rights apply to the current open. This is normally content, but a
     * headless KRYPTON open sets the instance from its key information. close reads and clears it.
     */
    public ThreadLocal<DRMContentImpl> threadContent = new ThreadLocal<DRMContentImpl>();
    
    protected DRMContentImpl content;

    HlsEncryptionConversionDataSource(DataSource upstream, DRMContentImpl drmContentImpl) {
        this.upstream = upstream;
        this.content = drmContentImpl;

        buffer = new byte[BUFFER_SIZE];

        // nativeHandle is the per-conversion handle, resolvedHandle the handle of the content's native context
        nativeHandle = 0;
        resolvedHandle = drmContentImpl.getNativeContext().getHandle();
        // Native setup runs once per instance against the content's context handle, before any
        // open.
        nativeConversionSetup(resolvedHandle);

        this.headless = drmContentImpl.isHeadlessHLS();

        // register with DRMContentImpl for cancellation
        drmContentImpl.registerCancellable(this);
    }

    private native void nativeConversionSetup(long nativeHandle);

    private native long nativeConversionOpen(long sessionHandle, long contentLength, byte[] drmHeader, int drmHeaderLength,
                                             int encryptionMode, byte[] iv, DRMContent content);

    private native void nativeConversionAddBytes(long nativeHandle, byte[] input, int offset, int length, int encryptionMode);

    private native int nativeConversionRead(long nativeHandle, byte[] output, int offset, int length, int encryptionMode);

    private native void nativeConversionClose(long nativeHandle, int encryptionMode);

    private native long nativeConversionResolveLen(long nativeHandle, int encryptionMode);

    /**
     * Reads one chunk from upstream and hands it to the native side, returning the upstream count.
     * It returns -1 when no more encrypted bytes are wanted or the thread is interrupted. Example:
     * with encryptedAvailable 300000, the first call asks for 262144, the next for 37856, and the
     * third returns -1.
     */
    private int fillBuffer() throws IOException {
        int bufferLength;

        // -1 means the upstream length is unknown, so the whole buffer is requested each time.
        if (encryptedAvailable == -1) {
            bufferLength = buffer.length;
        } else {
            bufferLength = (int) Math.min(encryptedAvailable, buffer.length);
        }

        if (bufferLength > 0) {
            if (Thread.currentThread().isInterrupted()) {
                // reset closes the native conversion before -1 is returned, so the caller sees end
                // of input.
                reset();
                return -1;
            } else {
                int bytesRead = upstream.read(buffer, 0, bufferLength);

                if (bytesRead > 0) {
                    if (encryptedAvailable != -1) {
                        encryptedAvailable -= bytesRead;
                    }

                    nativeConversionAddBytes(nativeHandle, buffer, 0, bytesRead, mode.getValue());
                }

                // Only positive counts reach the native side; 0 or -1 from upstream is passed back
                // unchanged.
                return bytesRead;
            }
        }

        return -1;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    /**
     * Reads the whole upstream response into memory, storing it in playlistBytes and
     * contentLength. The first read asks for 8192 bytes and later reads ask for 16384 from the
     * pooled array.
     */
    private int downloadPlaylist(DataSpec dataSpec) throws IOException {
        // Set before open so that close still closes upstream if open or a read throws.
        sourceOpened = true;
        upstream.open(dataSpec);

        byte[] data;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] buffer = ObjectPool.getByteArrayObjectPool().acquireObject(16384);

        try {
            int bytesRead;

            int totalBytesRead = 0;

            bytesRead = upstream.read(buffer, 0, 8192);

            while (bytesRead != -1) {
                totalBytesRead += bytesRead;
                baos.write(buffer, 0, bytesRead);
                bytesRead = upstream.read(buffer, 0, 16384);
            }

            data = baos.toByteArray();

            playlistBytes = data;

            contentLength = totalBytesRead;

            Assertions.checkArgument(totalBytesRead == data.length);

            return totalBytesRead;
        } finally {
            // Release temporary buffer back into the object pool
            ObjectPool.getByteArrayObjectPool().releaseObject(buffer);
        }
    }

    private void beginExecution() {
        lock.lock();

        try {
            // Fails if another open, read or close on this instance has not reached endExecution.
            Assertions.checkState(executingThread == null, "Unexpected non-null current executing thread");

            executingThread = new WeakReference<Thread>(Thread.currentThread());
        } finally {
            lock.unlock();
        }
    } // end beginExecution

    private void endExecution() {
        lock.lock();

        try {
            // The thread checks run only when verbose logging is on; executingThread is cleared
            // either way.
            if (DRMAgentLogger.isLoggableV()) {
                Assertions.checkState(executingThread != null, "Unexpected null current executing thread reference");
                Assertions.checkState(executingThread.get() != null, "Unexpected null current executing thread");
                Assertions.checkState(executingThread.get() == Thread.currentThread(), "Unexpected current thread mismatch");
            }

            executingThread = null;

            // Reset any potential interrupt flag so there won't be any more pending exceptions from cancellation
            Thread.interrupted();
        } finally {
            lock.unlock();
        }
    } // end endExecution

    /**
     * isInterrupted does not clear the flag, so it stays set until endExecution clears it.
     */
    private static void checkInterrupted() throws IOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new IOException("Interrupted during download, will bail");
        } // end if interrupted
    } // end checkInterrupted

    @Override
    public final void cancel() {
        lock.lock();

        try {
            // shutdown is never cleared, so every later open throws. The interrupt reaches only a
            // thread that is inside open, read or close at that moment.
            this.shutdown = true;

            if (executingThread != null) {
                Thread th = executingThread.get();

                if (th != null) {
                    th.interrupt();
                }
            }
        } finally {
            lock.unlock();
        }
    } // end cancel


    /**
     * Returns the instance to its pre-open state so it can be opened again.
     */
    private void reset() {
        playlistBytes = null;
        bytesRead = 0;
        dataSpec = null;
        contentLength = 0;
        encryptedAvailable = 0;
        plainAvailable = 0;

        // The native close runs whenever the content handle is set, passing the current
        // nativeHandle. That value is still 0 after a playlist open.
        if (resolvedHandle != 0) {
            nativeConversionClose(nativeHandle, mode.getValue());
            nativeHandle = 0;
        }

        // mode is restored only after the native close, because that close needs the mode of the
        // conversion being ended.
        mode = EncryptionMode.ENVELOPE;
        sourceOpened = false;
    }

    @Override
    public void close() throws IOException {
        beginExecution();

        try {
            // Captured before reset clears the URI, the byte count and the length. The last value
            // is the elapsed milliseconds since open.
            Object[] params = {dataSpec == null ? "Not Available" : dataSpec.uri.toString(), bytesRead, contentLength, System.currentTimeMillis() - openStartTime};

            try {
                // The nested finally blocks run reset and clear threadContent even if
                // upstream.close throws; endExecution always runs last.
                if (upstream != null && sourceOpened) {
                    upstream.close();
                }
            } finally {
                try {
                    reset();
                } finally {
                    // Unregister with the playbackThread
                    DRMContentImpl ctx = threadContent.get();
                    threadContent.set(null);

                    // content differs from this source's content: wait while its rights acquisition is pending
                    if (ctx != null && ctx != content) {
                        // Polls every 100 ms with no timeout. An interrupt during sleep is
                        // swallowed, so close returns only once isAquireRightsPending turns false.
                        boolean isPending = ctx.isAquireRightsPending();
                        while (isPending) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                // ignore
                            }
                            isPending = ctx.isAquireRightsPending();
                        }
                    }
                }
            }
        } finally {
            endExecution();
        }
    }

    public Uri getUri() {
        // dataSpec is null before open and after reset, and this then throws NullPointerException.
        return dataSpec.uri;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        beginExecution();

        try {
            // Defaults to this source's content; a headless KRYPTON segment may replace it below.
            this.threadContent.set(content);
            this.dataSpec = dataSpec;
            this.openStartTime = System.currentTimeMillis();

            String sourceUrl = this.dataSpec.uri.toString();

            // The shutdown check comes after the fields are set, so close can still report this
            // URI.
            if (shutdown) {
                throw new IOException("Shutdown in background, will not open connection");
            }

            checkInterrupted();

            // Any URL containing ".m3u8" anywhere is treated as a playlist; every other URL goes
            // down the segment path.
            if (sourceUrl.contains(".m3u8")) {
                // we need to fill data for manifest
                HlsMediaManifest manifest = (HlsMediaManifest) content.getMediaManifest();

                HlsPlaylist rootPlaylist = manifest.getRootPlaylist();
                HlsPlaylist matchedPlaylist = rootPlaylist;

                // A non-master root is searched for a variant matching the URL, and the root
                // itself is the fallback.
                if (!rootPlaylist.isMaster) {
                    matchedPlaylist = rootPlaylist.findVariant(sourceUrl);
                    if (matchedPlaylist == null) {
                        matchedPlaylist = rootPlaylist;
                    }
                }

                // Cached text is used only for non-live content whose playlist reports itself
                // cacheable. Otherwise the playlist is downloaded and the bytes are stored back on
                // it.
                if (!content.isLive() && matchedPlaylist.isCacheable()) {
                    // use application data
                    playlistBytes = matchedPlaylist.text.getBytes();
                    contentLength = playlistBytes.length;
                } else {
                    // download
                    contentLength = downloadPlaylist(this.dataSpec);

                    // set downloaded text to playlist object
                    matchedPlaylist.setContent(playlistBytes);
                }

                // headless : apply key extensions
                if (headless && contentLength != -1) {
                    try {
                        // 1 - called for its side effects only
                        matchedPlaylist.isCacheable();

                        // 2 - build KeyExtensionData from the root playlist's key extension data if needed
                        KeyExtensionData keyData = new KeyExtensionData();
                        if (!rootPlaylist.isMaster) {
                            // Any failure here, including ClassCastException from this raw cast,
                            // is rethrown as DRMAgentException with UNEXPECTED_CONTENT_ERROR.
                            Map entries = (Map) rootPlaylist.getAttribute("KEY_EXTENSIONS_KEY_DATA");
                            if (entries != null) {
                                keyData.setKeyEntries(entries);
                            }
                        }

                        // 3 - apply key extensions
                        matchedPlaylist.applyKeyExtensions(keyData);

                    } catch (DRMAgentException dre) {
                        // Rethrown unchanged so its own error code is kept.
                        throw dre;
                    } catch (Exception e) {
                        throw new DRMAgentException(e.getMessage(), DRMError.UNEXPECTED_CONTENT_ERROR, e);
                    }
                }

            } else {
                byte[] drmHeader = null;
                byte[] iv = null;
                int drmHeaderLength = 0;

                if (headless) {
                    // When a range length is given, the position is appended. For example,
                    // "seg1.ts" at position 1000 is looked up as "seg1.ts@1000".
                    String uri = dataSpec.length != -1 ? sourceUrl + "@" + dataSpec.position : sourceUrl;

                    // check for key information
                    KeyExtensionManager.KeyInformation keyInformation = content.getKeyExtensionManager().getKeyInformation(content, uri);

                    if (keyInformation != null) {
                        // only KRYPTON headless playback is set up here
                        if (keyInformation.headlessType == KeyExtensionManager.HeadlessType.KRYPTON) {
                            mode = EncryptionMode.KRYPTON;

                            // setup defaults
                            drmHeader = keyInformation.drmHeader;
                            drmHeaderLength = keyInformation.drmHeader.length;
                            iv = keyInformation.iv;

                            DRMContent drmContentInstance = keyInformation.drmContentInstance;

                            // The rights checked below then belong to the key information's
                            // content instance.
                            this.threadContent.set((DRMContentImpl) drmContentInstance);

                            if (drmHeader.length <= 0) {
                                throw new DRMAgentException("Invalid length for drmheader.",
                                        DRMError.DRM_INVALID_HEADER);
                            }

                            if (iv.length != 16) {
                                throw new DRMAgentException("Invalid length for IV - it must be 16 bytes; received " + iv.length + ".",
                                        DRMError.DRM_INVALID_KEY_MATERIAL);
                            }
                        }
                    } else {
                        // no key information has been set for this resource
                        mode = EncryptionMode.NONE;
                    }
                }

                // In the non-headless case this is still the content set at the start of open.
                DRMContentImpl drmContentImpl = threadContent.get();

                Assertions.checkState(drmContentImpl != null);

                // fetch new license if this is a headless player and the rights type is not VALID
                if (mode != EncryptionMode.NONE && headless) {
                    DRMRights.DRMRightsType drmRightsType = drmContentImpl.getDRMRights().getDRMRightsType();

                    if (drmRightsType != DRMRights.DRMRightsType.VALID) {
                        // acquire rights, waiting up to 30 seconds
                        try {
                            // get blocks this thread until rights arrive, the 30 seconds pass, or
                            // the thread is interrupted. Each failure becomes an IOException.
                            drmContentImpl.acquireRightsAsync(null).get(30, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            // keep the interruption mark set on this thread
                            Thread.currentThread().interrupt();
                            IOException ioe = new IOException(e.getMessage(), e);
                            throw ioe;
                        } catch (ExecutionException e) {
                            throw new IOException(e.getMessage(), e);
                        } catch (TimeoutException e) {
                            throw new IOException(e.getMessage(), e);
                        }
                    }
                }

                try {
                    sourceOpened = true;
                    encryptedAvailable = upstream.open(dataSpec);

                    // Convert the length to enforce TS packet boundaries for TS source data.
                    if (encryptedAvailable != -1 && encryptedAvailable % 188 != 0 && dataSpec.uri.toString().contains(".ts") && this.headless) {
                        encryptedAvailable = encryptedAvailable - (encryptedAvailable % 188);
                    }

                    // contentLength keeps the encrypted length, while open returns the plaintext
                    // length.
                    contentLength = encryptedAvailable;
                } catch (InterruptedIOException e) {
                    Thread.currentThread().interrupt();
                    // The interrupt flag is restored, and the failure surfaces as
                    // DRMAgentException with INTERRUPTED.
                    throw new DRMAgentException("Interrupted while opening datasource: " + e.getMessage(), DRMError.INTERRUPTED);
                } catch (IOException e) {
                    throw e;
                }

                // check interruption (load should stop)
                checkInterrupted();

                // drmHeader and iv stay null and the header length stays 0 unless a KRYPTON key
                // set them.
                nativeHandle = nativeConversionOpen(resolvedHandle, encryptedAvailable, drmHeader, drmHeaderLength, mode.getValue(), iv, drmContentImpl);

                // Prime the buffer with an initial set of data so we can get an
                // input size.
                do {
                    // check interruption (load should stop)
                    checkInterrupted();
                    
                    // Each pass feeds one chunk and then asks the native side for the output
                    // length. Even a 0-byte fill leads to a new resolve.
                    int filled = fillBuffer();
                    
                    // check interruption (load should stop)
                    checkInterrupted();
                    
                    if (filled >= 0) {
                        plainAvailable = nativeConversionResolveLen(nativeHandle, mode.getValue());
                    } else {
                        // Upstream is exhausted; no further input can resolve a length.
                        break;
                    }
                } while (plainAvailable == 0);

                // The value is whatever the last resolve returned, or 0 if upstream ended before
                // any resolve ran.
                return plainAvailable;
            }

            // For playlists this is the playlist byte count.
            return contentLength;
        } finally {
            endExecution();
        }
    }

    @Override
    public int read(byte[] readBuffer, int offset, int readLength) throws IOException {
        beginExecution();

        try {
            if (playlistBytes != null) {
                // Example: with 1000 playlist bytes, bytesRead 900 and readLength 4096, 100 bytes
                // are copied; the next call copies 0 and returns -1.
                int length = Math.min(playlistBytes.length - bytesRead, readLength);
                System.arraycopy(playlistBytes, bytesRead, readBuffer, offset, length);
                bytesRead += length;

                if (length == 0) {
                    // At the end of input
                    return -1;
                }

                return length;
            }

            // return end of input if no more bytes left to read
            if (plainAvailable != -1 && plainAvailable <= 0)
                return -1;

            // Main read loop
            while (true) {
                // Check if we need to terminate playback or some other circumstance
                // causes us to be interrupted
                if (Thread.currentThread().isInterrupted()) {
                    // terminating playback
                    if (upstream != null && sourceOpened) {
                        // An interrupt during a read closes upstream and resets, returning end of
                        // input rather than throwing.
                        upstream.close();
                    }

                    reset();

                    return -1;
                }

                // A negative result makes the loop feed another upstream chunk and retry. A result
                // of 0 is returned as is.
                int bytesRead = nativeConversionRead(this.nativeHandle, readBuffer, offset, readLength, mode.getValue());

                if (bytesRead >= 0) {
                    // Bounds plain available if it has been set.
                    if (plainAvailable != -1) {
                        // Example: plainAvailable 5000 minus 3000 read leaves 2000; once it
                        // reaches 0, the next read returns -1 before any native call.
                        this.plainAvailable -= bytesRead;
                        this.bytesRead += bytesRead;
                    }

                    return bytesRead;
                }

                // check again for interruption
                if (Thread.currentThread().isInterrupted()) {
                    if (upstream != null && sourceOpened) {
                        upstream.close();
                    }

                    reset();

                    return -1;
                }

                int filled = fillBuffer();

                // The native side asked for input, but upstream gave none: it was exhausted, no
                // bytes were wanted, or an interrupt had reset the instance.
                if (filled <= 0) {
                    throw new java.io.IOException("BAD BUFFERING");
                }
            }
        } finally {
            endExecution();
        }
    }

    /**
     * Each constant carries a fixed int passed to native code, so reordering the constants does
     * not change the values sent.
     */
    enum EncryptionMode {
        ENVELOPE(0),
        KRYPTON(1),
        NONE(2);

        private final int value;

        private EncryptionMode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }

}
