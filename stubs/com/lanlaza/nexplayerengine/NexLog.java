// Stand-in for the NexPlayer engine (vendor, not served): its logger, writing to android.util.Log.
package com.lanlaza.nexplayerengine;

import android.util.Log;

public class NexLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
