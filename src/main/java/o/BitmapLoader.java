/*
 * Loads and decodes bitmaps away from the calling thread. Decoding a byte array and loading from a
 * URI are each wrapped in a task and submitted to an executor taken from a static supplier, and
 * each returns a PendingResult straight away. readBitmap opens a data source for a URI, reads it
 * completely into a growing buffer and decodes the bytes. Loading from metadata is delegated to
 * ImageLoaderDefaults.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BitmapLoader implements ImageLoader {
    /**
     * The lambda builds a single-thread executor and adapts it to ProxyRequest: it is used as is
     * if it already is one, wrapped in the scheduled wrapper if it is a ScheduledExecutorService,
     * and wrapped in the plain wrapper otherwise.
     */
    private static ValueSupplier<ProxyRequest> executorSupplier = BeginSignInRequestGoogleIdTokenRequestOptionsBuilder.memoize(() -> {
        ExecutorService service = Executors.newSingleThreadExecutor();
        return service instanceof ProxyRequest ? (ProxyRequest) service
                : service instanceof ScheduledExecutorService
                ? new ExecutorWrappers.ScheduledWrapper((ScheduledExecutorService) service)
                : new ExecutorWrappers.Wrapper(service);
    });
    private final ProxyRequest executor;
    final ReadableSource.Provider dataSourceFactory;
    final BitmapFactory.Options decodeOptions;

    public BitmapLoader(Context context) {
        this(requireExecutor(), new DefaultReadableSource.ContextProvider(context));
    }

    private BitmapLoader(ProxyRequest proxyRequest, ReadableSource.Provider provider) {
        this(proxyRequest, provider, (byte) 0);
    }

    private BitmapLoader(ProxyRequest proxyRequest, ReadableSource.Provider provider, byte b) {
        this.executor = proxyRequest;
        this.dataSourceFactory = provider;
        // Every constructor path leaves decodeOptions null.
        this.decodeOptions = null;
    }

    // Fails when the shared executor is not available.
    private static ProxyRequest requireExecutor() {
        ProxyRequest proxyRequest = executorSupplier.get();
        // Without an executor no task could be submitted, so construction fails here instead.
        if (proxyRequest == null) {
            throw new IllegalStateException();
        }
        return proxyRequest;
    }

    @Override
    public final PendingResult<Bitmap> decodeBitmap(byte[] data) {
        // Returns at once; the decoding itself runs on the executor's thread.
        return this.executor.submitTask(new DecodeBytesTask(this, data));
    }

    @Override
    public final PendingResult<Bitmap> loadBitmap(Uri uri) {
        return this.executor.submitTask(new LoadUriTask(this, uri));
    }

    static Bitmap readBitmap(ReadableSource source, Uri uri, BitmapFactory.Options options) throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, InterruptedIOException {
        try {
            // The finally block closes the source even when open or a read throws, so it is
            // released on every path.
            source.open(new SourceSpec(uri));
            // The buffer starts at 1024 bytes and doubles whenever it fills; e.g. a 3000-byte
            // source grows it from 1024 to 2048 to 4096 and ends with length 3000.
            byte[] buffer = new byte[1024];
            int i = 0;
            int length = 0;
            // Reading continues until the source returns -1 for end of input; a read that returns
            // 0 just goes round the loop again.
            while (i != -1) {
                if (length == buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length << 1);
                }
                i = source.read(buffer, length, buffer.length - length);
                if (i != -1) {
                    length += i;
                }
            }
            // Trims the buffer to the bytes actually read, so the decoder never sees the unused
            // tail.
            byte[] data = Arrays.copyOf(buffer, length);
            return BitmapDecoding.decode(data, data.length, options);
        } finally {
            source.close();
        }
    }

    @Override
    public final PendingResult loadFromMetadata(TrackMetadata metadata) {
        return ImageLoaderDefaults.loadFromMetadata(this, metadata);
    }
}
