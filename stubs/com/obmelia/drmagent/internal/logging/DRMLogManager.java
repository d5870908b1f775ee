// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the log manager that hands the native log events to the app's log callback.
package com.obmelia.drmagent.internal.logging;

import com.obmelia.drmagent.DRMLogCallback;
import com.obmelia.drmagent.DRMLogLevel;

import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;

public final class DRMLogManager implements Runnable {
    private final DRMLogCallback callback;
    private final LinkedBlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
    private Thread thread;

    public DRMLogManager(DRMLogCallback callback) {
        this.callback = callback;
    }

    public synchronized void start() {
        thread = new Thread(this, "DRMLogManager");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void release() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        events.clear();
    }

    public void log(DRMLogLevel level, String tag, String message) {
        events.offer(new Object[]{level, tag, message, System.currentTimeMillis()});
    }

    @Override
    public void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Object[] event = events.take();
                DRMLogCallback.DRMLogEntry entry = new DRMLogCallback.DRMLogEntry((DRMLogLevel) event[0],
                        (String) event[1], (String) event[2], (Long) event[3]);
                callback.processDRMLogEntries(Collections.singletonList(entry));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
