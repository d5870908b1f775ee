/*
 * Immutable record of one load: an id, its getPopExitAnim source, a Uri, a map of string lists and
 * three long values, plus a static counter that read() draws ids from.
 */
package o;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class LoadEventInfo {
    /**
     * Starts at 0 and is shared by every thread, so concurrent read() calls get distinct ids until
     * the long wraps.
     */
    private static final AtomicLong AudioAttributesImplBaseParcelizer = new AtomicLong();
    public final long AudioAttributesCompatParcelizer;
    public final long IconCompatParcelizer;
    public final Map<String, List<String>> MediaBrowserCompatCustomActionResultReceiver;
    public final Uri MediaBrowserCompatItemReceiver;
    public final getPopExitAnim RemoteActionCompatParcelizer;
    public final long write;
    public final long read;

    public LoadEventInfo(long id, getPopExitAnim source, Uri uri, Map<String, List<String>> map, long contentLength, long extraValue, long responseHeadersReceivedElapsedRealtimeMs) {
        this.IconCompatParcelizer = id;
        this.RemoteActionCompatParcelizer = source;
        this.MediaBrowserCompatItemReceiver = uri;
        this.MediaBrowserCompatCustomActionResultReceiver = map;
        this.write = contentLength;
        this.AudioAttributesCompatParcelizer = extraValue;
        this.read = responseHeadersReceivedElapsedRealtimeMs;
    }

    public LoadEventInfo(long id, getPopExitAnim source, long responseHeadersReceivedElapsedRealtimeMs) {
        // Takes the Uri from the source and uses an empty map. The third argument lands in the
        // field write, while AudioAttributesCompatParcelizer and read are set to 0.
        this(id, source, source.AudioAttributesImplApi26Parcelizer, Collections.emptyMap(), responseHeadersReceivedElapsedRealtimeMs, 0, 0);
    }

    /** Returns the next id from a process-wide counter. */
    public static long read() {
        return AudioAttributesImplBaseParcelizer.getAndIncrement();
    }
}
