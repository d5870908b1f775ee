package com.bt.tve.otg.util;

import com.bt.tve.otg.TVEApplication;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.login.LoginRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs queued UI tasks when the associated {@link Lifecycle} is resumed.
 * The tasks are kept in a {@link TaskQueue} view model of the given owner and are cleared
 * once posted or when the view model is cleared.
 */
public final class PendingUiTask implements LifecycleEventObserver {

    public static final Companion Companion = new Companion();

    private static final String TAG = "PendingUiTask";

    private final Lifecycle lifecycle;
    private final String name;
    private final ViewModelStoreOwner owner;
    /**
     * Lazy so the owner's ViewModelStore is only touched on first use; the queue lives there, so
     * queued tasks outlive this observer across configuration changes.
     */
    public final Lazy<TaskQueue> taskQueue = LazyKt.lazy(new TaskQueueInitializer(this));

    /**
     * Initialise the task and register it as an observer of the given lifecycle.
     */
    public PendingUiTask(final Lifecycle lifecycle, final String name, final ViewModelStoreOwner owner) {
        this.lifecycle = lifecycle;
        this.name = name;
        this.owner = owner;
        // addObserver replays events up to the current state, so an already resumed lifecycle
        // delivers ON_RESUME straight away.
        this.lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // At this point the view hierarchy is restored and active
        // We now execute the stored UI tasks
        if (Lifecycle.Event.ON_RESUME == event && LoginRepository.isLoggedIn()) {
            Log.d(TAG, "onResumeEvent for " + name + ": " + taskQueue.getValue().tasks.size() + " Pending tasks.");
            // Execute these view hierarchy-changing tasks in the main message queue
            final Handler h = new Handler(Looper.getMainLooper());
            for (final Runnable task : taskQueue.getValue().tasks) {
                h.post(task);
            }
            // The Handler already holds the posted tasks, so clearing doesn't cancel them; it
            // stops them running again on the next resume.
            taskQueue.getValue().clearTasks();
        }

        // When the host is destroyed, we remove this observer
        if (Lifecycle.Event.ON_DESTROY == event) {
            Log.d(TAG, "onDestroyEvent for " + name);
            // The queue itself is cleared separately, by TaskQueue.onCleared when the owner's
            // store is cleared.
            lifecycle.removeObserver(this);
        }
    }

    /**
     * Opens the "live" deep link for the given channel on the current {@link MainActivity}.
     *
     * @param channelId   The ID of the channel to tune to
     */
    public static void openLive(@NonNull final String channelId) {
        // Does nothing, and queues nothing, when logged in or when the current activity isn't a
        // MainActivity.
        if (!LoginRepository.isLoggedIn()) {
            final Activity act = TVEApplication.getInstance().getCurrentActivity();
            if (null != act && act instanceof MainActivity) {
                final Uri.Builder builder = new Uri.Builder();
                builder.scheme("https");
                builder.authority("app.tvservice.example");
                // Path is link/3/live; channelId "42" yields .../link/3/live?channelId=42.
                builder.path("link").appendPath("3").appendPath("live");
                builder.appendQueryParameter("channelId", channelId);
                ((MainActivity) act).openUri(builder.build());
            }
        }
    }

    /**
     * Opens the "favourite" deep link for the given asset on the current {@link MainActivity}.
     *
     * @param assetId     The ID of the asset
     * @param parentType  The type of the asset's parent
     */
    public static void openFavourite(@NonNull final String assetId, @NonNull final String parentType) {
        if (!LoginRepository.isLoggedIn()) {
            final Activity act = TVEApplication.getInstance().getCurrentActivity();
            if (null != act && act instanceof MainActivity) {
                final Uri.Builder builder = new Uri.Builder();
                builder.scheme("https");
                builder.authority("app.tvservice.example");
                builder.path("link").appendPath("3").appendPath("favourite");
                builder.appendQueryParameter("assetId", assetId);
                builder.appendQueryParameter("parentType", parentType);
                ((MainActivity) act).openUri(builder.build());
            }
        }
    }

    /**
     * Open a deep link on the current {@link MainActivity}.
     */
    public static void openDeepLink(final String link, final String referrerComponent, final String assetId,
        final String seasonGuid, final String programGuid, final String type) {
        // This overload always passes forceHtmlQueryString as false.
        Companion.openDeepLink(link, referrerComponent, assetId, seasonGuid, programGuid, type, false);
    }

    public static void showDialog(final int iconResId, final String title, final String message) {
        Companion.showDialog(iconResId, title, message);
    }

    public static final class Companion {

        private Companion() {
        }

        public static void showDialog(final int iconResId, final String title, final String message) {
            if (!LoginRepository.isLoggedIn()) {
                final Activity act = TVEApplication.getInstance().getCurrentActivity();
                if (null != act && act instanceof MainActivity) {
                    ((MainActivity) act).showDialog(iconResId, title, message);
                }
            }
        }

        /**
         * Open a deep link on the current {@link MainActivity}.
         */
        public static void openDeepLink(final String link, final String referrerComponent, final String assetId,
                final String seasonGuid, final String programGuid, @NonNull final String type, boolean forceHtmlQueryString) {
            try {
                if (!LoginRepository.isLoggedIn()) {
                    // Builds
                    // {"id":assetId,"anchor":{"programGuid":..,"seasonGuid":..},"type":type};
                    // org.json drops a key whose value is null.
                    final JSONObject anchor = new JSONObject()
                        .put("programGuid", programGuid)
                        .put("seasonGuid", seasonGuid);

                    final JSONObject data = new JSONObject();
                    data.put("id", assetId);
                    data.put("anchor", anchor);
                    data.put("type", type);

                    final Activity act = TVEApplication.getInstance().getCurrentActivity();
                    if (null != act && act instanceof MainActivity) {
                        ((MainActivity) act).openDeepLink(link, referrerComponent, data.toString(), forceHtmlQueryString);
                    }
                }
            } catch (JSONException e) {
                // JSONException is checked; rethrow lets it propagate as is without wrapping or
                // declaring it.
                throw Companion.<RuntimeException>rethrow(e);
            }
        }

        /** Rethrows the given exception without wrapping it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original Throwable is thrown unchanged; the
            // RuntimeException return type only lets callers write "throw".
            throw (T) thrown;
        }
    }

    public static final class TaskQueue extends ViewModel {

        /** Log tag */
        private final String tag = TaskQueue.class.getSimpleName();

        /** Internal managed list of pending tasks */
        final List<Runnable> tasks = new ArrayList<>();

        /** Public API to allow actions to be added to the queue */
        public void add(final Runnable task) {
            if (tasks.add(task)) {
                Log.d(tag, "Task added.  " + tasks.size() + " tasks in list.");
            } else {
                Log.d(tag, "Task not added. " + tasks.size() + " tasks in list.");
            }
        }

        /** Removes all pending tasks */
        public void clearTasks() {
            Log.d(tag, "clearing " + tasks.size() + " task(s)");
            tasks.clear();
        }

        @Override
        protected void onCleared() {
            Log.d(tag, "onCleared - cleaning up any remaining tasks");
            // Cleared before super so no task outlives the view model.
            clearTasks();
            super.onCleared();
        }
    }

    /** Fetches the task queue from the owner's view model store when it is first needed. */
    private final class TaskQueueInitializer extends Lambda<TaskQueue> implements Function0<TaskQueue> {
        private PendingUiTask task;

        TaskQueueInitializer(PendingUiTask task) {
            super(0);
            this.task = task;
        }

        @Override
        public TaskQueue invoke() {
            // The provider returns the same TaskQueue for the same owner, so all PendingUiTask
            // instances sharing an owner share one queue.
            return new ViewModelProvider(task.owner).get(TaskQueue.class);
        }
    }
}
