// Stand-in for the Conviva instrumentation (not served): times a network request or load.
package com.conviva.instrumentation.tracker;

public class Timer {
    private final long startTimeMillis = System.currentTimeMillis();
    private long endTimeMillis;

    public void end() {
        endTimeMillis = System.currentTimeMillis();
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    /** 0 until end() is called. */
    public long getDurationInMillis() {
        return endTimeMillis == 0 ? 0 : endTimeMillis - startTimeMillis;
    }
}
