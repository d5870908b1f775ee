/*
 * Checks the usable space of the app's files folder on the main thread every five seconds while at
 * least one listener is registered, and calls each listener with the new byte count only when it
 * differs from the last value seen. Adding the first listener starts the checks and removing the
 * last one stops them.
 */
package com.bt.tve.otg.util;

import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;

import com.bt.tve.otg.TVEApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The free space of the storage that the downloads go to (the app's files folder). While anyone
 * listens it is looked at every few seconds, and a change is told to the listeners.
 */
public final class StorageMonitor {
    public interface StorageListener {
        void onFreeSpaceChanged(long freeSpace);
    }

    private static final long CHECK_INTERVAL_MS = 5000;
    private static final List<StorageListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays -1 until the first listener arrives, when addListener sets it to the current space, so
     * the first check reports only a real change.
     */
    private static long lastFreeSpace = -1;

    private static final Runnable check = new Runnable() {
        @Override
        public void run() {
            long freeSpace = getFreeSpace();
            if (freeSpace != lastFreeSpace) {
                lastFreeSpace = freeSpace;
                for (StorageListener listener : listeners) {
                    listener.onFreeSpaceChanged(freeSpace);
                }
            }
            // The check reschedules itself only while someone listens, so the loop ends on its own
            // if the list empties between posts.
            if (!listeners.isEmpty()) {
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            }
        }
    };

    private StorageMonitor() {
    }

    public static long getFreeSpace() {
        return TVEApplication.getInstance().getFilesDir().getUsableSpace();
    }

    /** For example "1.2 GB". */
    public static String formatSize(long bytes) {
        return Formatter.formatShortFileSize(TVEApplication.getInstance(), bytes);
    }

    public static void addListener(StorageListener listener) {
        if (listeners.isEmpty()) {
            lastFreeSpace = getFreeSpace();
            handler.postDelayed(check, CHECK_INTERVAL_MS);
        }
        // The list keeps duplicates: a listener added twice is called twice for each change and
        // must be removed twice.
        listeners.add(listener);
    }

    public static void removeListener(StorageListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            handler.removeCallbacks(check);
        }
    }
}
