package o;

import androidx.media3.exoplayer.drm.DrmSession;

/**
 * Mutable holder pairing a DrmSession with a TrackFormat; both fields start null.
 */
public final class PostponedTransition {
    public DrmSession session;
    public TrackFormat callback;
}
