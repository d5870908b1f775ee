// Stand-in for the Conviva app tracker (not served): a diagnostic event for an error inside the tracker.
package com.conviva.apptracker.event;

import java.util.HashMap;
import java.util.Map;

public class TrackerError extends AbstractSelfDescribing {
    private final String source;
    private final String message;
    private final Throwable throwable;

    public TrackerError(String source, String message, Throwable throwable) {
        this.source = source;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public Map<String, Object> getDataPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("className", source);
        payload.put("message", message);
        if (throwable != null) {
            payload.put("exceptionName", throwable.getClass().getName());
        }
        return payload;
    }

    @Override
    public String getSchema() {
        return "cv/diagnostic_error/1-0-0";
    }
}
