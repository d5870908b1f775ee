// Stand-in for the Google Cast framework (not served): the state of the loaded media that the receiver reports: its active tracks.
package com.google.android.gms.cast;

public final class MediaStatus {
    private final long[] activeTrackIds;

    public MediaStatus(long[] activeTrackIds) {
        this.activeTrackIds = activeTrackIds;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }
}
