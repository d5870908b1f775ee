/*
 * Holds UI tasks in a list kept in a view model and posts them to the main thread when the
 * observed lifecycle resumes while a user is logged in, then empties the list. The list belongs to
 * the view model store given at construction, so it outlives this observer and is emptied again
 * when that view model is cleared. The observer registers itself in the constructor and
 * unregisters on ON_DESTROY. The static helpers build deep link URIs, JSON payloads or log calls
 * and hand them to the activity returned by TVEApplication.dispatch. Each helper acts only when
 * LoginRepository reports no login and that activity is a MainActivity, and it rethrows any
 * failure unchanged.
 */
package app;

import com.bt.tve.otg.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tve.otg.TVEApplication;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.login.LoginRepository;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class PendingUiTaskObserver implements LifecycleEventObserver {
    /**
     * Calls made through this field reach the static methods of the nested class, so the instance
     * carries no state of its own.
     */
    public static final ActivityBridge ActivityBridge = new ActivityBridge((byte) 0);
    private static final String TAG = "PendingUiTask";
    private final Lifecycle lifecycle;
    private final String sessionId;
    private final ViewModelStoreOwner credentials;
    /**
     * Resolved on first getValue, which here happens only inside an ON_RESUME while logged in;
     * every read must cast the result to PendingTaskList.
     */
    public final Lazy pendingTasks;

    public PendingUiTaskObserver(Lifecycle lifecycle1, String sessionId1,
            ViewModelStoreOwner credentials1) {
        // Null arguments are rejected before any field is assigned, so a half-built observer is
        // never registered.
        Intrinsics.checkNotNullParameter(lifecycle1, "");
        Intrinsics.checkNotNullParameter((Object) sessionId1, "");
        Intrinsics.checkNotNullParameter(credentials1, "");
        this.lifecycle = lifecycle1;
        this.sessionId = sessionId1;
        this.credentials = credentials1;

        // Lazily obtains the shared pending task list from the owner's view model store.
        final class TasksSupplier extends Lambda implements Function0 {
            private PendingUiTaskObserver session;

            TasksSupplier(PendingUiTaskObserver session) {
                super(0);
                this.session = session;
            }

            @Override
            public final Object invoke() {
                // ViewModelProvider returns the same instance for the same store and class, so
                // every observer built with one owner shares one task list.
                return (PendingTaskList) new ViewModelProvider(
                        PendingUiTaskObserver.getCredentials(session))
                        .get(PendingTaskList.class);
            }
        }

        Function0 item = new TasksSupplier(this);
        // The default lazy mode runs the supplier at most once, even if several threads read the
        // value.
        this.pendingTasks = (Lazy) LazyKt.lazy(item);
        // Registration happens last, once all fields are set; it is undone only by the ON_DESTROY
        // branch below.
        lifecycle1.addObserver((LifecycleObserver) this);
    }

    /**
     * Lets the local supplier class read the private owner field.
     */
    public static final ViewModelStoreOwner getCredentials(PendingUiTaskObserver session) {
        return session.credentials;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner,
            Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(owner, "");
        Intrinsics.checkNotNullParameter(event, "");

        if (Lifecycle.Event.ON_RESUME == event) {
            // When no user is logged in, the tasks stay queued and are tried again on the next
            // resume.
            if (LoginRepository.isLoggedIn()) {
                Log.d(TAG, "onResumeEvent for " + sessionId + ": "
                        + ((PendingTaskList) pendingTasks.getValue()).tasks.size() + " Pending tasks.");

                // Run every queued task on the main thread, then drop them.
                Handler handler = new Handler(Looper.getMainLooper());
                // Posting instead of running inline means each task runs after this callback
                // returns, in the order it was added; clearing after the loop rather than inside
                // it avoids a ConcurrentModificationException on the ArrayList.
                for (Runnable runnable : ((PendingTaskList) pendingTasks.getValue()).tasks) {
                    handler.post(runnable);
                }
                ((PendingTaskList) pendingTasks.getValue()).clear();
            }
        }
        // Only the observer registration is removed here. Leftover tasks are dropped by the
        // PendingTaskList onCleared override, not on destroy.
        if (Lifecycle.Event.ON_DESTROY == event) {
            Log.d(TAG, "onDestroyEvent for " + sessionId);
            // Without this, the lifecycle would keep a reference to this observer after its owner
            // is destroyed.
            lifecycle.removeObserver((LifecycleObserver) this);
        }
    }

    public static final void openLiveChannel(String channelId) {
        try {
            Intrinsics.checkNotNullParameter((Object) channelId, "");
            if (!LoginRepository.isLoggedIn()) {
                // The last argument is computed from the application's targetSdkVersion, read
                // through reflection on ActivityThread.currentApplication; any reflection failure
                // goes to the catch below.
                BaseActivity current = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                        -1991544025, 1991544027,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                // A null result or any other activity type makes the call a silent no-op.
                if (current != null && current instanceof MainActivity) {
                    MainActivity activity = (MainActivity) current;
                    new DeepLinkBuilder();
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("https");
                    builder.authority("app.example");
                    // path returns the same builder, so the query parameter added through builder
                    // lands on the same URI; for channelId "c1" the result has path /link/3/live
                    // and query channelId=c1.
                    Uri.Builder linkBuilder = builder.path("link");
                    linkBuilder.appendPath("3");
                    linkBuilder.appendPath("live");
                    builder.appendQueryParameter("channelId", channelId);
                    MainActivity.dispatch(new Object[]{activity, builder.build()},
                            101877923, -101877923, System.identityHashCode(activity));
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword tells the compiler this branch ends; rethrow itself never returns.
            throw rethrow(thrown);
        }
    }

    public static final void openFavourite(String assetId, String parentType) {
        try {
            Intrinsics.checkNotNullParameter((Object) assetId, "");
            Intrinsics.checkNotNullParameter((Object) parentType, "");
            if (!LoginRepository.isLoggedIn()) {
                BaseActivity current = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                        -1991544025, 1991544027,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
                if (current != null && current instanceof MainActivity) {
                    MainActivity activity = (MainActivity) current;
                    new DeepLinkBuilder();
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("https");
                    builder.authority("app.example");
                    Uri.Builder linkBuilder = builder.path("link");
                    linkBuilder.appendPath("3");
                    linkBuilder.appendPath("favourite");
                    builder.appendQueryParameter("assetId", assetId);
                    // For assetId "a1" and parentType "series", the query becomes
                    // assetId=a1&parentType=series, with the values encoded by Uri.Builder.
                    builder.appendQueryParameter("parentType", parentType);
                    MainActivity.dispatch(new Object[]{activity, builder.build()},
                            101877923, -101877923, System.identityHashCode(activity));
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final void log(int pLevel, String pMessage, String pApiVersion) {
        ActivityBridge.log(pLevel, pMessage, pApiVersion);
    }

    public static final void sendWithDetails(String pJavascript, String pCallbackName, String pTileId, String pSeasonId,
            String pProgramId, String pType) {
        // The tile post flag is always false on this path.
        ActivityBridge.sendWithDetails(pJavascript, pCallbackName, pTileId, pSeasonId, pProgramId, pType, false);
    }

    /**
     * The unchecked cast to the erased type parameter lets checked exceptions, such as those from
     * reflection, pass out without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class ActivityBridge {
        private ActivityBridge() {
        }

        public static void log(int pLevel, String pMessage, String pApiVersion) {
            try {
                if (!LoginRepository.isLoggedIn()) {
                    BaseActivity current = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                            -1991544025, 1991544027,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                            + 602960815);
                    if (current != null && current instanceof MainActivity) {
                        ((MainActivity) current).log(pLevel, pMessage, pApiVersion);
                    }
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public static void sendWithDetails(String pJavascript, String pCallbackName, String pTileId, String pSeasonId,
                String pProgramId, String pType, boolean pTilePostRequired) {
            try {
                // Only pType is checked; with Android's JSONObject, a null id, programGuid or
                // seasonGuid removes that key instead of storing null.
                Intrinsics.checkNotNullParameter((Object) pType, "");
                if (!LoginRepository.isLoggedIn()) {
                    JSONObject anchor = new JSONObject().put("programGuid", pProgramId).put("seasonGuid", pSeasonId);
                    JSONObject data = new JSONObject();
                    data.put("id", pTileId);
                    data.put("anchor", anchor);
                    // The payload takes the form {"id":..., "anchor":{"programGuid":...,
                    // "seasonGuid":...}, "type":...}, and it is sent below as a string.
                    data.put("type", pType);
                    BaseActivity current = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                            -1991544025, 1991544027,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                            + 602960815);
                    if (current != null && current instanceof MainActivity) {
                        // The last argument is computed at call time from a string resource;
                        // substring throws if that string is shorter than 33 characters, and the
                        // exception is rethrown.
                        MainActivity.dispatch(new Object[]{(MainActivity) current,
                                pJavascript, pCallbackName, data.toString(), Boolean.valueOf(pTilePostRequired)},
                                -1702230172, 1702230173,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources().getString(2131952172)
                                .substring(0, 33).codePointAt(23) - 748576213);
                    }
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The outer class uses this constructor to create its single instance, because the
         * no-argument one is private.
         */
        public ActivityBridge(byte b) {
            this();
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class PendingTaskList extends ViewModel {
        private final String tag = PendingTaskList.class.getSimpleName();
        /**
         * The list is package-private because the observer reads and iterates it directly.
         */
        final List<Runnable> tasks = (List) new ArrayList<>();

        public final void add(Runnable task) {
            Intrinsics.checkNotNullParameter(task, "");
            // Duplicates are accepted, so the same Runnable added twice is posted twice on resume.
            if (this.tasks.add(task)) {
                Log.d(this.tag, "Task added.  " + this.tasks.size() + " tasks in list.");
            } else {
                Log.d(this.tag, "Task not added. " + this.tasks.size() + " tasks in list.");
            }
        }

        public final void clear() {
            Log.d(this.tag, "clearing " + this.tasks.size() + " task(s)");
            this.tasks.clear();
        }

        @Override
        protected final void onCleared() {
            // Runs when the owning view model store is cleared, which drops any tasks that were
            // never posted because no resume happened while a user was logged in.
            Log.d(this.tag, "onCleared - cleaning up any remaining tasks");
            this.clear();
            super.onCleared();
        }
    }
}
