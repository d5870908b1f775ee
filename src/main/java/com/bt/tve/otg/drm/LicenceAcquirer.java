/*
 * Requests a licence from the DRM agent asynchronously. The result comes back through a callback
 * with the agent's error code and, when the agent reports an exception, an error naming the
 * licence URL.
 */
package com.bt.tve.otg.drm;

import com.bt.tve.otg.reporting.ErrorMap;
import o.ConnectivityProvider;
import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.DRMError;

/** Asks the licence server, through the DRM agent, for the licence of a downloaded content. */
public final class LicenceAcquirer {
    public interface LicenceAcquirerCallback {
        void onLicenceResult(DRMError result, ConnectivityProvider rootCause);
    }

    private LicenceAcquirer() {
    }

    public static void acquireLicence(DRMContent content, String customData, LicenceAcquirerCallback callback) {
        DRMContent.AcquireRightsRequest request = new DRMContent.AcquireRightsRequest();
        request.mAcquireRightsContext = new DRMContent.AcquireRightsContext();
        // The caller's customData goes to the licence server under the context parameter
        // "customData".
        request.mAcquireRightsContext.mContextParameters.put("customData", customData);
        request.mAcquireRightsCallback = result -> {
            Throwable cause = result.mDRMErrorReport.mThrowable;
            // The DRMError from the report is passed on as given; a root cause is built only when
            // the report carries a throwable, as error W115 with the throwable's text and the
            // content's licence acquisition URL.
            callback.onLicenceResult(result.mDRMErrorReport.mDRMError, cause == null ? null
                    : ErrorMap.createError("W115", cause.toString(), content.getLicenseAcquisitionURL()));
        };
        content.acquireRightsAsync(request);
    }
}
