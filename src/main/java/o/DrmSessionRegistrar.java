/*
 * Runnable that, for a captured DefaultDrmSessionManager inner object and a Format, stores the
 * result of NP_ in reference.read and adds the reference to the collection returned by write.
 */
package o;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.common.Format;

public final class DrmSessionRegistrar implements Runnable {
    public final DefaultDrmSessionManager.IconCompatParcelizer reference;
    public final Format format;

    public DrmSessionRegistrar(DefaultDrmSessionManager.IconCompatParcelizer reference, Format format) {
        this.reference = reference;
        this.format = format;
    }

    @Override
    public final void run() {
        DefaultDrmSessionManager.IconCompatParcelizer reference = this.reference;
        Format format = this.format;
        // Proceeds only when the manager value read here is nonzero and the reference's flag is
        // false; otherwise run does nothing.
        if (DefaultDrmSessionManager.MediaBrowserCompatSearchResultReceiver(reference.this$0) != 0 && !reference.IconCompatParcelizer) {
            DefaultDrmSessionManager manager = reference.this$0;
            reference.read = DefaultDrmSessionManager.NP_(manager, DefaultDrmSessionManager.NO_(manager), reference.write, format);
            DefaultDrmSessionManager.write(reference.this$0).add(reference);
        }
    }
}
