// Stand-in for the Conviva app tracker (not served): an event that is tracked under the schema its payload follows.
package com.conviva.apptracker.event;

import java.util.Map;

public abstract class AbstractSelfDescribing {
    public abstract Map<String, Object> getDataPayload();

    public abstract String getSchema();
}
