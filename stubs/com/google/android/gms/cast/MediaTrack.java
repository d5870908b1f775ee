// Stand-in for the Google Cast framework (not served): one track (audio, text or video) of a media item.
package com.google.android.gms.cast;

public class MediaTrack {
    private final long id;

    public MediaTrack(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
