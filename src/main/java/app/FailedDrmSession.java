/*
 * DrmSession whose answers are all fixed: getError gives the exception passed to the constructor,
 * getState gives 1, the scheme UUID comes from PlaybackConstants, and the key, status and config
 * queries give null or false.
 */
package app;

import androidx.media3.exoplayer.drm.DrmSession;

import java.util.Map;
import java.util.UUID;

/** Session that only reports the error it was created with. */
public final class FailedDrmSession implements DrmSession {
    private final DrmSession.DrmSessionException error;

    public FailedDrmSession(DrmSession.DrmSessionException error) {
        this.error = error;
    }

    @Override
    public final DrmSession.DrmSessionException getError() {
        return this.error;
    }

    @Override
    public final UUID getSchemeUuid() {
        return PlaybackConstants.SCHEME_UUID;
    }

    @Override
    public final byte[] getOfflineLicenseKeySetId() {
        return null;
    }

    @Override
    public final boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    @Override
    public final Map<String, String> queryKeyStatus() {
        return null;
    }

    @Override
    public final DrmConfig getCryptoConfig() {
        return null;
    }

    /**
     * Both dispatcher callbacks have empty bodies, so passing a dispatcher to either changes
     * nothing.
     */
    @Override
    public final void read(DrmSessionEvents.Dispatcher dispatcher) {
    }

    @Override
    public final void RemoteActionCompatParcelizer(DrmSessionEvents.Dispatcher dispatcher) {
    }

    @Override
    public final boolean playClearSamplesWithoutKeys() {
        return false;
    }

    /**
     * The state is a constant and does not change over the session's life.
     */
    @Override
    public final int getState() {
        return 1;
    }
}
