package o;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.common.Format;

/**
 * Mutable holder pairing a DrmSession with a Format; both fields start null.
 */
public final class PostponedTransition {
    public DrmSession session;
    public Format callback;
}
