/*
 * Contract for DRM exchanges: provisioning and key requests each return raw response bytes or
 * throw MediaDrmCallbackException.
 */
package o;

import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import java.util.UUID;

public interface DrmRequestHandler {
    byte[] executeProvisionRequest(DrmSessionClient.ProvisionRequest request) throws MediaDrmCallbackException;

    byte[] executeKeyRequest(UUID uuid, DrmSessionClient.KeyRequest request) throws MediaDrmCallbackException;
}
