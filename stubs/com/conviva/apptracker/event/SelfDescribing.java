// Stand-in for the Conviva app tracker (not served): an event made of a self-describing JSON payload.
package com.conviva.apptracker.event;

import com.conviva.apptracker.payload.SelfDescribingJson;

import java.util.HashMap;
import java.util.Map;

public class SelfDescribing extends AbstractSelfDescribing {
    private final SelfDescribingJson eventData;

    public SelfDescribing(SelfDescribingJson eventData) {
        this.eventData = eventData;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getDataPayload() {
        Object data = eventData.getData();
        return data instanceof Map ? (Map<String, Object>) data : new HashMap<>();
    }

    @Override
    public String getSchema() {
        return eventData.getSchema();
    }
}
