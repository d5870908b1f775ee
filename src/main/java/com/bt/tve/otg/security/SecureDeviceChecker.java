package com.bt.tve.otg.security;

import android.os.Handler;
import android.os.Looper;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.drm.DelegateCallbacks.SecureResultCallback;
import com.bt.tve.otg.model.DownloadItem;
import com.obmelia.drmagent.DRMAgent;

/**
 * Whether this device may hold protected downloads: the DRM agent's secure device check (root,
 * file system, packages). A device that cannot be checked counts as not secure.
 */
public final class SecureDeviceChecker {
    private static final String TAG = "SecureDeviceChecker";

    private SecureDeviceChecker() {
    }

    /** The callback hears the result on the main thread. */
    public static void checkDevice(DownloadItem item, final SecureResultCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        try {
            DRMAgent.DRMAgentFactory.getInstance().performSecureDeviceCheck(
                    result -> main.post(() -> callback.onResult(result != null && result.isSecureDevice())));
        } catch (RuntimeException e) {
            Log.e(TAG, "Secure device check failed for " + item.getId(), e);
            main.post(() -> callback.onResult(false));
        }
    }
}
