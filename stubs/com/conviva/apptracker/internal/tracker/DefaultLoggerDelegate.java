// Stand-in for the Conviva app tracker (not served): the default log delegate, writing to android.util.Log.
package com.conviva.apptracker.internal.tracker;

import android.util.Log;

import com.conviva.apptracker.tracker.LoggerDelegate;

public class DefaultLoggerDelegate implements LoggerDelegate {
    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void verbose(String tag, String message) {
        Log.v(tag, message);
    }
}
