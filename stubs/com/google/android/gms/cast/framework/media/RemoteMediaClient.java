// Stand-in for the Google Cast framework (not served): the media client of a Cast session; it keeps its progress listeners (no receiver plays media here).
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Result;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteMediaClient {
    private final Map<ProgressListener, Long> progressListeners = new ConcurrentHashMap<>();

    public boolean addProgressListener(ProgressListener listener, long periodMs) {
        if (listener == null || periodMs <= 0) {
            return false;
        }
        progressListeners.put(listener, periodMs);
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        progressListeners.remove(listener);
    }

    public boolean hasMediaSession() {
        // No receiver plays media on this machine.
        return false;
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public interface MediaChannelResult extends Result {
        MediaError getMediaError();
    }
}
