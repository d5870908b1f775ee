/*
 * Broadcasts MIS events, errors and debug messages to a static set of registered listeners; each
 * send method calls the matching Listener method on every member while holding the set's lock. A
 * QueueingListener is registered during class initialisation, so anything sent before real
 * listeners exist is stored as runnables, and each newly added listener gets those stored calls
 * replayed to it. Sending MisEvent.APP_LOADED through sendEvent discards the stored calls and
 * unregisters the queue, after which new listeners receive only what is sent after they join.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tv.common.reporting.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CommonMISHelper {
    /**
     * Membership follows the listeners' equals and hashCode. The set is wrapped by
     * Collections.synchronizedSet, whose lock is the set itself, so synchronizing on this field
     * excludes concurrent adds, removes and iteration.
     */
    private static final Set<Listener> listeners;
    private static final String TAG = "CommonMISHelper";
    /**
     * Initialised before the static block below because static initialisers run in textual order;
     * moving it after that block would pass null to addListener.
     */
    private static final QueueingListener queueingListener = new QueueingListener();

    private CommonMISHelper() {
    }

    public interface Listener {
        void onEvent(MisEvent event);

        void onEventWithExtra(MisEvent event, String extra, Map<String, Object> properties);

        void onEventWithProperties(MisEvent event, Map<String, Object> properties);

        void onDebugMessage(String message, String details);

        void onError(Map<String, Object> error);
    }

    /* Records events until a listener is added, then replays them to it. */
    public static final class QueueingListener implements Listener {
        /**
         * replayTo does not remove stored calls, so every listener added before APP_LOADED
         * receives the full backlog; only sendEvent with APP_LOADED clears it.
         */
        final ArrayList<Runnable> pendingEvents = new ArrayList();
        /* Listener the queued events are replayed to; set only while replaying. */
        Listener target;

        public QueueingListener() {
        }

        /**
         * Points target at the given listener, runs each stored runnable in insertion order, then
         * resets target to null.
         */
        public final void replayTo(Listener listener) {
            Intrinsics.checkNotNullParameter(listener, "");
            // Send methods iterate under this same monitor, so they wait until the replay finishes
            // and other threads cannot append events mid-replay.
            synchronized (CommonMISHelper.listeners) {
            this.target = listener;
            Log.d(CommonMISHelper.getTag(), "Sending " + this.pendingEvents.size() + " events to " + listener.getClass().getName());
            Iterator<Runnable> it = this.pendingEvents.iterator();
            while (it.hasNext()) {
                it.next().run();
            }
            this.target = null;
            }
        }

        @Override
        public final void onEvent(MisEvent event) {
            Intrinsics.checkNotNullParameter(event, "");
            this.pendingEvents.add(new QueuedEvent(this, event));
        }

        @Override
        public final void onEventWithExtra(MisEvent event, String extra, Map<String, Object> properties) {
            Intrinsics.checkNotNullParameter(event, "");
            Intrinsics.checkNotNullParameter(properties, "");
            this.pendingEvents.add(new QueuedEventWithExtra(this, event, extra, properties));
        }

        @Override
        public final void onEventWithProperties(MisEvent event, Map<String, Object> properties) {
            Intrinsics.checkNotNullParameter(event, "");
            Intrinsics.checkNotNullParameter(properties, "");
            this.pendingEvents.add(new QueuedEventWithProperties(this, event, properties));
        }

        @Override
        public final void onDebugMessage(String message, String details) {
            Intrinsics.checkNotNullParameter((Object) message, "");
            this.pendingEvents.add(new QueuedDebugMessage(this, message, details));
        }

        @Override
        public final void onError(Map<String, Object> error) {
            Intrinsics.checkNotNullParameter(error, "");
            this.pendingEvents.add(new QueuedError(this, error));
        }
    }

    static {
        Set<Listener> synchronizedSet = Collections.synchronizedSet(new HashSet());
        listeners = synchronizedSet;
        // Registering the queue through addListener replays its own empty backlog to itself, which
        // runs nothing.
        addListener(queueingListener);
    }

    public static final String getTag() {
        return TAG;
    }

    public static final void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        // Set.add returns false when an equal listener is already present, so a duplicate is
        // neither re-added nor given a replay.
        if (!listeners.add(listener)) {
            if (Log.enabled()) {
                Log.d(TAG, "Listener not added, existing listener found for ".concat(String.valueOf(listener.getClass().getName())));
            }
        } else {
            if (Log.enabled()) {
                Log.d(TAG, "Listener added for ".concat(String.valueOf(listener.getClass().getName())));
            }
            // This runs for every newly added listener, whether or not logging is enabled.
            queueingListener.replayTo(listener);
        }
    }

    public static final void removeListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        if (!listeners.remove(listener)) {
            if (Log.enabled()) {
                Log.d(TAG, "Listener not removed, existing listener not found for ".concat(String.valueOf(listener.getClass().getName())));
            }
        } else if (Log.enabled()) {
            Log.d(TAG, "Listener removed for ".concat(String.valueOf(listener.getClass().getName())));
        }
    }

    /**
     * Wraps a non-null detail under the EXTRA_DETAIL key in a fresh map; a null detail sends an
     * empty map instead.
     */
    public static final void sendEventWithDetail(MisEvent event, String detail) {
        Intrinsics.checkNotNullParameter(event, "");
        Map hashMap = new HashMap();
        if (detail != null) {
            hashMap.put(MisEventExtra.EXTRA_DETAIL.key, detail);
        }
        sendEventWithProperties(event, hashMap);
    }

    public static final void sendEventWithProperties(MisEvent event, Map<String, Object> properties) {
        Intrinsics.checkNotNullParameter(event, "");
        Intrinsics.checkNotNullParameter(properties, "");
        Set<Listener> set = listeners;
        // This only logs, and the call still proceeds to reach nobody; while the queue is
        // registered the set is never empty, so this fires only after the queue is removed.
        if (set.isEmpty()) {
            Log.e(TAG, "No listeners to receive MIS event ".concat(String.valueOf(event)));
        }
        Set<Listener> set2 = set;
        Intrinsics.checkNotNullExpressionValue(set2, "");
        // Collections.synchronizedSet requires manual locking while iterating, otherwise a
        // concurrent add or remove could throw ConcurrentModificationException; all listeners
        // receive the same properties map instance.
        synchronized (set2) {
            for (Listener listener : set2) {
                listener.onEventWithProperties(event, properties);
            }
        }
    }

    public static final void sendEventWithPropertiesAndExtra(MisEvent event, Map<String, Object> properties, String extra) {
        Intrinsics.checkNotNullParameter(event, "");
        Intrinsics.checkNotNullParameter(properties, "");
        Set<Listener> set = listeners;
        if (set.isEmpty()) {
            Log.e(TAG, "No listeners to receive MIS event ".concat(String.valueOf(event)));
        }
        Set<Listener> set2 = set;
        Intrinsics.checkNotNullExpressionValue(set2, "");
        synchronized (set2) {
            for (Listener listener : set2) {
                listener.onEventWithExtra(event, extra, properties);
            }
        }
    }

    public static final void sendEventWithDetailAndExtra(MisEvent event, String detail, String extra) {
        Intrinsics.checkNotNullParameter(event, "");
        Map hashMap = new HashMap();
        if (detail != null) {
            hashMap.put(MisEventExtra.EXTRA_DETAIL.key, detail);
        }
        sendEventWithPropertiesAndExtra(event, hashMap, extra);
    }

    public static final void sendEvent(MisEvent event) {
        Intrinsics.checkNotNullParameter(event, "");
        Set<Listener> set = listeners;
        if (set.isEmpty()) {
            Log.e(TAG, "No listeners to receive MIS event ".concat(String.valueOf(event)));
        }
        // Once the app has loaded, queued events are dropped and queueing stops.
        if (event == MisEvent.APP_LOADED) {
            QueueingListener queue = queueingListener;
            // Clearing and removing happen before the loop, so the set is not modified during
            // iteration and the queue never records APP_LOADED itself.
            queue.pendingEvents.clear();
            removeListener(queue);
        }
        Set<Listener> set2 = set;
        Intrinsics.checkNotNullExpressionValue(set2, "");
        synchronized (set2) {
            for (Listener listener : set2) {
                listener.onEvent(event);
            }
        }
    }

    /**
     * Errors take the same broadcast path; the map is shared by all listeners and held by the
     * queue until APP_LOADED.
     */
    public static final void sendError(Map<String, Object> error) {
        Intrinsics.checkNotNullParameter(error, "");
        Set<Listener> set = listeners;
        if (set.isEmpty()) {
            Log.e(TAG, "No listeners to receive error - queueing");
        }
        Set<Listener> set2 = set;
        Intrinsics.checkNotNullExpressionValue(set2, "");
        synchronized (set2) {
            for (Listener listener : set2) {
                listener.onError(error);
            }
        }
    }

    /**
     * Only message must be non-null; details may be null and is forwarded or stored as given.
     */
    public static final void sendDebugMessage(String message, String details) {
        Intrinsics.checkNotNullParameter((Object) message, "");
        Set<Listener> set = listeners;
        if (set.isEmpty()) {
            Log.e(TAG, "No listeners to receive debug message ".concat(String.valueOf(message)));
        }
        Set<Listener> set2 = set;
        Intrinsics.checkNotNullExpressionValue(set2, "");
        synchronized (set2) {
            for (Listener listener : set2) {
                listener.onDebugMessage(message, details);
            }
        }
    }
}
