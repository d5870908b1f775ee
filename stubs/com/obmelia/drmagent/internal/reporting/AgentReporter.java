// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's reporter: what it would send goes to the agent's log (no reporting service answers here).
package com.obmelia.drmagent.internal.reporting;

import android.content.Context;

import com.obmelia.drmagent.SecureDeviceResult;
import com.obmelia.drmagent.internal.logging.DRMAgentLogger;

import java.util.HashMap;
import java.util.Map;

public final class AgentReporter implements Reporter {
    private static final String TAG = "AgentReporter";
    private final Map<String, String> parameters = new HashMap<>();
    private SecureDeviceResult result;
    private boolean reported;

    public AgentReporter(Context context) {
    }

    @Override
    public boolean hasReported() {
        return reported;
    }

    @Override
    public void setSecureDeviceResult(SecureDeviceResult result) {
        this.result = result;
    }

    @Override
    public void setSecureDeviceReport(byte[] report) {
        if (result != null) {
            result.mRootCheckReport = report;
        }
    }

    @Override
    public void sendReport(Map<String, String> parameters) {
        report(parameters);
        reported = true;
    }

    @Override
    public void sendAnalyticsData(Map<String, String> parameters) {
        report(parameters);
    }

    public void report(Map<String, String> parameters) {
        this.parameters.putAll(parameters);
        DRMAgentLogger.i(TAG, "Report " + this.parameters + (result == null ? "" : ", " + result));
    }

    @Override
    public void reportFeatureUse(Feature feature) {
        DRMAgentLogger.i(TAG, "Feature used: " + feature);
    }

    @Override
    public void release() {
        parameters.clear();
    }
}
