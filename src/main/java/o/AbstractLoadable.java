/*
 * Base for a load operation that stores its descriptive values as final fields and wraps the given
 * byte source in a TrackingSource. The three getters read bytes read, last URI and last response
 * headers straight from that wrapper. Each instance also takes a stamp from LoadStamps.next() when
 * built.
 */
package o;

import android.net.Uri;

import androidx.media3.exoplayer.upstream.Loader;

import java.util.List;
import java.util.Map;

public abstract class AbstractLoadable implements Loader.RemoteActionCompatParcelizer {
    public final long endTime;
    public final LoadSpec animation;
    public final long startTime;
    public final int type;
    public final LoadResult result;
    public final int code;
    protected final TrackingSource dataSource;
    public final Object payload;
    public final long timestamp;

    public AbstractLoadable(ByteSource dataSpec, LoadSpec dataType, int type, LoadResult result, int code, Object payload, long startTime, long endTime) {
        // The getters return this wrapper's fields as they stand at the time of the call, not a
        // copy taken at construction.
        this.dataSource = new TrackingSource(dataSpec);
        this.animation = dataType;
        this.type = type;
        this.result = result;
        this.code = code;
        this.payload = payload;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timestamp = LoadStamps.next();
    }

    public final long getBytesRead() {
        return this.dataSource.bytesRead;
    }

    public final Uri getUri() {
        return this.dataSource.lastUri;
    }

    public final Map<String, List<String>> getResponseHeaders() {
        return this.dataSource.lastResponseHeaders;
    }
}
