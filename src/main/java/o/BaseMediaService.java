/*
 * An abstract Android Service that, on construction, sets up a lock object, a main-looper Handler
 * and a string-keyed map of client records. Beyond that it defers to Service.
 */
package o;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public abstract class BaseMediaService extends Service

{
    private final Object lock;
    private final Handler mainHandler;
    private final Map<String, ClientRecord> listeners;
    private boolean connected;

    public BaseMediaService() {
        this.lock = new Object();
        // Bound to the main looper, so work posted here runs on the UI thread whichever thread
        // built the service.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.listeners = new IndexedMap<String, ClientRecord>();
        this.connected = false;
    }

    @Override
    public void attachBaseContext(final Context context) {
        super.attachBaseContext(context);
    }
}
