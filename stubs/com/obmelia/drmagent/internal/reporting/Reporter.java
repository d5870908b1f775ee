// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's reporting of its secure device checks and the features it uses.
package com.obmelia.drmagent.internal.reporting;

import com.obmelia.drmagent.SecureDeviceResult;

import java.util.Map;

public interface Reporter {
    enum Feature {
        DOMAIN
    }

    boolean hasReported();

    void setSecureDeviceResult(SecureDeviceResult result);

    void setSecureDeviceReport(byte[] report);

    void sendReport(Map<String, String> parameters);

    void sendAnalyticsData(Map<String, String> parameters);

    void reportFeatureUse(Feature feature);

    void release();
}
