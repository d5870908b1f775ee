package com.bt.tve.otg.drm;

import com.bt.tve.otg.model.DrmInfo;
import o.ConnectivityProvider;

/** What the download service hears from the download delegate. */
public interface DelegateCallbacks {
    interface DelegateReadyCallback {
        void onDelegateReady(DownloadDelegate delegate);
    }

    /** The DRM content of the active download: opened, failed or released. */
    interface DrmContentCallback {
        void onDrmReady(DrmInfo info);

        void onDrmError(ConnectivityProvider errorResponse);

        void onDrmReleased();
    }

    /** Whether the device passed the secure device check; true when the result was handled. */
    interface SecureResultCallback {
        boolean onResult(boolean secure);
    }
}
