/*
 * Declares how a player gets DRM sessions for media formats: attach takes a looper and player
 * identifier, initialize and shutdown bracket use, reserveSession and openSession work per format,
 * and getDrmSupport rates a format. UNSUPPORTED is a built-in provider with no DRM.
 */
package app;

import android.os.Looper;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

public interface DrmSessionProvider {
    // Provider without DRM support: formats carrying DRM data get a session that fails as unsupported
    DrmSessionProvider UNSUPPORTED = new DrmSessionProvider() {
        @Override
        public final DrmSession openSession(DrmEventListener.Dispatcher dispatcher, MediaFormat format) {
            // Formats without DRM data need no session, so null is returned instead of a session.
            if (format.drmData == null) {
                return null;
            }
            return new FailedDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(), 6001));
        }

        @Override
        public final int getDrmSupport(MediaFormat format) {
            // Only formats with DRM data get a nonzero answer; clear formats give 0.
            if (format.drmData != null) {
                return 1;
            }
            return 0;
        }

        @Override
        public final SessionReference reserveSession(DrmEventListener.Dispatcher dispatcher, MediaFormat format) {
            return SessionReference.NONE;
        }

        @Override
        public final void attach(Looper looper, PlayerIdentifier playerIdentifier) {
        }

        @Override
        public final void shutdown() {
        }

        @Override
        public final void initialize() {
        }
    };

    void attach(Looper looper, PlayerIdentifier playerIdentifier);

    int getDrmSupport(MediaFormat format);

    void shutdown();

    SessionReference reserveSession(DrmEventListener.Dispatcher dispatcher, MediaFormat format);

    DrmSession openSession(DrmEventListener.Dispatcher dispatcher, MediaFormat format);

    void initialize();

    interface SessionReference {
        /**
         * Shared reference whose discard delegates to NoOpReleaser.release.
         */
        SessionReference NONE = NoOpReleaser::release;

        void discard();
    }
}
