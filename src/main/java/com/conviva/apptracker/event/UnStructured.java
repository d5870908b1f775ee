/*
 * Wraps a caller-supplied event name and raw JSON text into a self-describing event under schema
 * "cv/re/1-0-1", passing both through unchanged.
 */
package com.conviva.apptracker.event;

import com.conviva.apptracker.internal.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class UnStructured extends AbstractSelfDescribing {
    public String jsonPayload;
    public String eventName;

    public UnStructured(String eventName, String jsonPayload) {
        Preconditions.checkNotNull(eventName);
        Preconditions.checkNotNull(jsonPayload);
        this.eventName = eventName;
        this.jsonPayload = jsonPayload;
    }

    @Override
    public Map<String, Object> getDataPayload() {
        Map<String, Object> payload = new HashMap<>();
        // Both values go in as given, with no parsing or validation of the JSON text.
        payload.put("name", eventName);
        payload.put("data", jsonPayload);
        return payload;
    }

    @Override
    public String getSchema() {
        return "cv/re/1-0-1";
    }
}
