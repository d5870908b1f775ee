// Stand-in for the Conviva app tracker (not served): an event that is tracked under its own name.
package com.conviva.apptracker.event;

import java.util.Map;

public abstract class AbstractPrimitive {
    public abstract Map<String, Object> getDataPayload();

    public abstract String getName();
}
