// Stand-in for the Conviva app tracker (not served): the tracker's log levels.
package com.conviva.apptracker.tracker;

public enum LogLevel {
    OFF(0),
    ERROR(1),
    DEBUG(2),
    VERBOSE(3);

    private final int level;

    LogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
