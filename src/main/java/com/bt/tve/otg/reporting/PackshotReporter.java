package com.bt.tve.otg.reporting;

import shared.DebugLog;

/**
 * A long press on a packshot puts what it shows into the log and the crash reporter's log, so
 * that a problem seen with it can be traced.
 */
public final class PackshotReporter {
    private PackshotReporter() {
    }

    public static void report(Object item, String label) {
        DebugLog.log("PackshotReporter", "Packshot " + item + (label == null || label.isEmpty() ? "" : " in " + label));
    }
}
