/*
 * Declares count, size, description and a format's track index, plus clearing and a listener told
 * of a renderer.
 */
package app;

import androidx.media3.common.Format;

public interface TrackSupport {

    public interface Listener {
        void onTrackReady(MediaRenderer renderer);
    }

    void clear();

    int getCount();

    String getDescription();

    int getSize();

    int getTrackIndex(Format format);

    void setListener(Listener listener);
}
