/*
 * Watches the main thread for stalls from a background thread and reports each stall as a start
 * event and an end event. The watcher posts an empty runnable to a main-looper Handler and sleeps
 * one second. If that runnable is still queued, the main thread is treated as blocked; once the
 * stall reaches five seconds a start event goes out. When the queue drains, an end event carries
 * both times. Both events are built in Executor tasks and posted to NotificationCenter.
 * setTrackingEnabled drives start and stop, which share the started flag with the watcher thread.
 */
package com.conviva.apptracker.internal.tracker;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.conviva.apptracker.event.SelfDescribing;
import com.conviva.apptracker.internal.emitter.Executor;
import com.conviva.apptracker.internal.utils.NotificationCenter;
import com.conviva.apptracker.internal.utils.Util;
import com.conviva.apptracker.payload.SelfDescribingJson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ANRDetector {
    public static final String TAG = "ANRDetector";

    /**
     * Stall length in milliseconds that must pass before a start event is sent; with the
     * one-second TIME_INTERVAL this is about five loop passes.
     */
    private static final long ANR_THRESHOLD_TIME = 5 * 1000;
    private static final long TIME_INTERVAL = 1000;
    /**
     * Shared instance created by getInstance; the Context passed at first creation is the one
     * kept.
     */
    private static ANRDetector sInstance = null;
    private final WeakReference<Context> contextWeakReference;
    /**
     * Loop condition for the watcher thread; start sets it true and stop sets it false before
     * interrupting.
     */
    private Boolean started = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Thread thread;
    private boolean trackingEnabled = false;

    private ANRDetector(final Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    /**
     * Returns the shared detector, creating it on the first call; the context argument has no
     * effect once an instance exists.
     */
    public static ANRDetector getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (ANRDetector.class) {
                sInstance = new ANRDetector(context);
            }
        }
        return sInstance;
    }

    /**
     * Stores the flag first because start returns early unless trackingEnabled is already true.
     */
    public final void setTrackingEnabled(boolean enabled) {
        trackingEnabled = enabled;
        if (trackingEnabled) {
            start();
        } else {
            stop();
        }
    }

    /**
     * Starts at most one watcher thread: it does nothing when tracking is off or started is
     * already set, so repeated calls create no extra threads.
     */
    public final void start() {
        if (!trackingEnabled) {
            return;
        }
        if (started) return;

        started = true;
        thread = new Thread(new Runnable() {
            // Time the current probe was posted, and whether a start event has already gone out
            // for the stall it measures; both reset once the probe has run.
            private long ANRStartTime = 0;
            boolean ANRStartSent = false;
            // Does nothing; only its presence in the handler queue matters. Handler.post wraps it
            // in a Message whose what is 0, which is what hasMessages(0) detects.
            private final Runnable worker = () -> {
            };

            @Override
            public void run() {
                try {
                    while (!Thread.interrupted() && started) {
                        // The worker stays queued while the main thread is blocked
                        if (!handler.hasMessages(0)) {
                            ANRStartTime = System.currentTimeMillis();
                            handler.post(worker);
                        }

                        try {
                            // stop() clears started before interrupting. An interrupt that lands
                            // here ends this thread, even if started has been set again since.
                            Thread.sleep(TIME_INTERVAL);
                        } catch (InterruptedException ex) {
                            return;
                        } catch (Exception ex) {
                            Logger.e(TAG, "Exception caught in start sleep :: " + ex.getLocalizedMessage());
                        }

                        // Probe still queued means the main thread has not reached it. Example:
                        // posted at 10000 ms and still queued at the checks near 11000 through
                        // 14000; at 15000 the difference reaches 5000, so the start event is sent
                        // once with st 10000.
                        if (handler.hasMessages(0)) {
                            if (System.currentTimeMillis() - ANRStartTime >= ANR_THRESHOLD_TIME) {
                                if (!ANRStartSent) {
                                    ANRStartSent = true;
                                    // The reason is only the top frame of the main thread's stack
                                    // at detection time, or empty if that stack is empty.
                                    final StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                                    final String reason = (stackTrace.length > 0) ? stackTrace[0].toString() : "";
                                    sendANRStartEvent(ANRStartTime, reason);
                                    Logger.d(TAG, "ANR detected at " + ANRStartTime + " --- Reason:" + reason);
                                }
                            }
                        } else {
                            // An end event is sent only for stalls that produced a start event, so
                            // a stall shorter than the threshold just resets the state.
                            if (ANRStartSent) {
                                long ANREndTime = System.currentTimeMillis();
                                sendANREndEvent(ANRStartTime, ANREndTime);
                            }
                            ANRStartTime = 0;
                            ANRStartSent = false;
                        }
                    }
                } catch (Exception ex) {
                    Logger.e(TAG, "Exception caught in run :: " + ex.getLocalizedMessage());
                }
            }
        });
        thread.start();
    }

    /**
     * Builds the start payload with st and reason in an Executor task, wraps it as a
     * self-describing event and hands it to NotificationCenter.
     */
    private void sendANRStartEvent(long startTime, String obtainedReason) {
        Executor.executeSingleThreadExecutor("sendANRStartEvent", () -> {
            HashMap<String, Object> data = new HashMap<>();
            Util.addToMap("st", startTime, data);
            Util.addToMap("reason", obtainedReason, data);
            SelfDescribing payload = new SelfDescribing(new SelfDescribingJson("cv/ans/1-0-0", data));
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("event", payload);
            NotificationCenter.postNotification("SnowplowANRReporting", eventMap);
        });
    }

    /**
     * Same delivery path as the start event, carrying the stall's start and end times in
     * milliseconds, so the duration is et minus st.
     */
    private void sendANREndEvent(long startTime, long stopTime) {
        Executor.executeSingleThreadExecutor("sendANREndEvent", () -> {
            HashMap<String, Object> data = new HashMap<>();
            Util.addToMap("st", startTime, data);
            Util.addToMap("et", stopTime, data);

            SelfDescribing payload = new SelfDescribing(new SelfDescribingJson("cv/ane/1-0-0", data));
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("event", payload);
            NotificationCenter.postNotification("SnowplowANRReporting", eventMap);
        });
    }

    /**
     * Looks up the latest ANR exit record since LaunchProvider.APP_LAUNCH_TIMESTAMP and logs its
     * trace. It returns early if the context has been collected, and below API level R it only
     * logs a message.
     */
    private void getStackTraces(WeakReference<Context> contextWeakReference) {
        if (contextWeakReference == null || contextWeakReference.get() == null) {
            return;
        }
        final Context context = contextWeakReference.get();
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            final List<ApplicationExitInfo> exitReasons = activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0, Integer.MAX_VALUE);
            final ApplicationExitInfo info = findRelevantApplicationExitInfo(exitReasons, LaunchProvider.APP_LAUNCH_TIMESTAMP);
            Logger.e(TAG, "ApplicationExitInfo ---->  " + LaunchProvider.APP_LAUNCH_TIMESTAMP);

            if (info != null) {
                final String convertedExitInfo = convertApplicationExitInfo(info);
                Logger.e(TAG, "Stack Trace Found ---->  " + convertedExitInfo);
            }
        } else {
            Logger.e(TAG, "ANR detected but API level is below R");
        }
    }

    /**
     * Walks exit records newest first, the order getHistoricalProcessExitReasons returns, and
     * stops at the first one older than sessionTimestamp. Returns the first ANR record in that
     * window, or null.
     */
    private ApplicationExitInfo findRelevantApplicationExitInfo(final List<ApplicationExitInfo> applicationExitInfos,
                                                                final long sessionTimestamp) {
        for (ApplicationExitInfo info : applicationExitInfos) {
            if (info.getTimestamp() < sessionTimestamp) {
                break;
            }
            if (info.getReason() == ApplicationExitInfo.REASON_ANR) {
                Logger.e(TAG, "ApplicationExitInfo - " + info.toString());
                return info;
            }
        }
        return null;
    }

    /**
     * Returns the record's trace text, or null when there is no trace stream or reading it throws
     * an IOException.
     */
    private static String convertApplicationExitInfo(final ApplicationExitInfo applicationExitInfo) {
        String trace = null;
        try {
            final InputStream inputStream = applicationExitInfo.getTraceInputStream();

            if (inputStream != null) {
                trace = convertInputStreamToString(inputStream);
            }

        } catch (IOException e) {
            Logger.e(TAG, "Could not get input trace in application exit info: "
                    + applicationExitInfo + " Error: " + e.getLocalizedMessage());
        }

        return trace;
    }

    /**
     * Copies the stream in 8 KB chunks into memory and decodes the whole result as UTF-8 only at
     * the end, so a multi-byte character split across two reads still decodes correctly.
     */
    public static String convertInputStreamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int length;
        byte[] buffer = new byte[8192];

        while ((length = inputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, length);
        }

        return byteArrayOutputStream.toString(StandardCharsets.UTF_8.name());
    }

    /**
     * Clears started before interrupting, so the loop condition also ends the thread if the
     * interrupt lands outside sleep; does nothing if not started, and any exception is swallowed.
     */
    public final void stop() {
        try {
            if (started) {
                started = false;
                thread.interrupt();
            }
        } catch (Exception ignored) {
        }
    }
}
