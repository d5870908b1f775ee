/*
 * Abstracts a media DRM engine: a Factory builds one backend per scheme UUID, and callers open
 * sessions, request and supply license keys, restore saved key sets, query key status and create
 * crypto objects for decryption, then close sessions and release the backend. Provisioning is a
 * separate request and response exchange through getProvisionRequest and provideProvisionResponse,
 * and key calls throw NotProvisionedException when it has not been done. Small value classes carry
 * request payloads, provisioning payloads and per-key status.
 */
package o;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface DrmBackend {

    public static final class LicenseRequest {
        final byte[] data;
        final String name;
        private final int playerFlags;

        public LicenseRequest(byte[] data, String name, int playerFlags) {
            this.data = data;
            this.name = name;
            this.playerFlags = playerFlags;
        }
    }

    interface EventListener {
        /**
         * Receives DRM events for a session, with the event code, an extra int and an optional
         * payload.
         */
        void onEvent(DrmBackend drm, byte[] sessionId, int event, int extra, byte[] data);
    }

    public static final class ProvisionRequest {
        final byte[] data;
        final String mimeType;

        public ProvisionRequest(byte[] data, String mimeType) {
            this.data = data;
            this.mimeType = mimeType;
        }
    }

    interface KeyStatusListener {
        /**
         * Reports the full list of key statuses for a session each time they change.
         */
        void onKeysChanged(DrmBackend drm, byte[] sessionId, List<KeyStatus> keyStatuses, boolean hasNewUsableKey);
    }

    public static final class KeyStatus {
        public final int type;
        public final byte[] data;

        public KeyStatus(int type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    public interface Factory {
        DrmBackend create(UUID uuid);
    }

    DrmCrypto createCrypto(byte[] sessionId);

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    /**
     * Returns the new session id, which the other per-session methods expect as their sessionId
     * argument.
     */
    byte[] openSession() throws MediaDrmException;

    int cryptoType();

    Map<String, String> queryKeyStatus(byte[] sessionId);

    void setEventListener(EventListener listener);

    boolean requiresSecureDecoder(byte[] sessionId, String mimeType);

    byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException, NotProvisionedException;

    /**
     * The returned request's data is what gets sent to the license server; the server's reply goes
     * back through provideKeyResponse.
     */
    LicenseRequest getKeyRequest(byte[] scope, List<DrmInitInfo.SchemeEntry> schemeEntries, int keyType, HashMap<String, String> optionalParameters) throws NotProvisionedException;

    void closeSession(byte[] sessionId);

    /**
     * Ends use of the backend; sessions still open should be closed before this.
     */
    void release();

    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    void setSessionOwner(byte[] sessionId, PlaybackOwner owner);

    ProvisionRequest getProvisionRequest();
}
