/*
 * Turns activity and fragment lifecycle callbacks into tracking events sent through
 * NotificationCenter. register installs one shared handler on the Application and hands
 * ConvivaFragmentCallbacks to NavigationInstrumentation; onActivityCreated also attaches those
 * callbacks to each FragmentActivity's fragment manager. Activity creation caches a timestamp and
 * an intent summary in static fields, and the next resume consumes and clears them while building
 * a screen view; both steps run as Executor tasks. Fragment resumes, visibility-hint changes and
 * navigation destination changes become custom events. Their details are gathered on the calling
 * thread and the JSON is built in Executor tasks.
 */
package com.conviva.apptracker.internal.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.conviva.apptracker.event.DeepLinkReceived;
import com.conviva.apptracker.event.ScreenView;
import com.conviva.apptracker.event.UnStructured;
import com.conviva.apptracker.internal.Contexts;
import com.conviva.apptracker.internal.emitter.Executor;
import com.conviva.apptracker.internal.utils.NotificationCenter;
import com.conviva.instrumentation.tracker.NavigationInstrumentation;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLifecycleHandler";
    /**
     * Time of the first activity creation seen by this handler; 0 means none yet, and the shown
     * code sets it only while it is still 0.
     */
    public static long APP_ONCREATE_TIMESTAMP = 0L;
    public static long APP_ONRESUME_TIMESTAMP = 0L;
    /**
     * Hand-off from onActivityCreated to the next onActivityResumed; both fields are written only
     * inside Executor tasks and reset to 0 and null after a screen view is built.
     */
    private static long cachedActivityOnCreateTimestamp;
    private static String cachedActivityGetIntent;
    private static ActivityLifecycleHandler sharedInstance;

    private ActivityLifecycleHandler() {
    }

    private static ActivityLifecycleHandler getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ActivityLifecycleHandler();
        }
        return sharedInstance;
    }

    /**
     * Registers lifecycle callbacks only while no shared instance exists; getInstance creates it
     * during the call, so later calls skip registration. Unregistering first keeps the same object
     * from being added twice. The navigation callbacks are set on every call, and any exception is
     * logged rather than thrown.
     */
    public static void register(final Context context) {
        try {
            final Application application = Contexts.getApplication(context);
            if (null == sharedInstance) {
                application.unregisterActivityLifecycleCallbacks(getInstance());
                application.registerActivityLifecycleCallbacks(getInstance());
            }
            // Register Fragment callbacks
            NavigationInstrumentation.setNavigationCallbacks(ConvivaFragmentCallbacks.get());
        } catch (Exception ex) {
            Logger.e(TAG, "Exception caught in register :: " + ex.getLocalizedMessage());
        }
    }

    /**
     * Intent and referrer are read on the callback thread, while the JSON summary is built later
     * in an Executor task. The referrer is read only on API 22 and up, where Activity.getReferrer
     * exists.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            long timestamp = System.currentTimeMillis();
            if (ActivityLifecycleHandler.APP_ONCREATE_TIMESTAMP == 0L) {
                ActivityLifecycleHandler.APP_ONCREATE_TIMESTAMP = timestamp;
            }
            final Intent intent = activity.getIntent();
            String referrer = null;
            if (Build.VERSION.SDK_INT >= 22 && activity.getReferrer() != null) {
                referrer = activity.getReferrer().toString();
            }
            final String referrerCopy = referrer;
            String methodName = "onActivityCreated";
            Logger.d(TAG, methodName + " : " + activity.getLocalClassName());
            // The task overwrites any cached values a resume has not consumed yet, so two creates
            // before one resume leave only the later task's values.
            Executor.executeSingleThreadExecutor(methodName, () -> {
                cachedActivityOnCreateTimestamp = timestamp;
                cachedActivityGetIntent = getIntentJSON(intent, referrerCopy);

            });
            // Register Activity Callback to Activity Fragment
            if (activity instanceof FragmentActivity) {
                // Removing the singleton before adding it stops repeated registration on the same
                // manager; registering recursively also reports fragments nested inside other
                // fragments.
                try {
                    ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(ConvivaFragmentCallbacks.get());
                    FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    FragmentManager.FragmentLifecycleCallbacks cb = ConvivaFragmentCallbacks.get();
                    fragmentManager.registerFragmentLifecycleCallbacks(cb, true);
                } catch (Exception ex) {
                    Logger.e(TAG, "Method onActivityCreated raised an exception : " + ex.getLocalizedMessage());
                }
            }

        } catch (Exception ex) {
            Logger.e(TAG, "Method onActivityCreated raised an exception : " + ex.getLocalizedMessage());
        }
    }

    /**
     * Summarises an intent as a JSON string: every extra under its own key, plus action,
     * categories as an array, type and, on API 29 and up, identifier. A non-empty data string may
     * also post a deep-link notification as a side effect. A null intent yields "{}", and an
     * exception part-way returns the keys added before it.
     */
    private static String getIntentJSON(final Intent intent, String referrer) {
        JSONObject intentJSON = new JSONObject();

        try {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    Set<String> keySet = extras.keySet();
                    for (String key : keySet) {
                        Object obj = extras.get(key);
                        intentJSON.put(key, obj);
                    }
                }

                String action = intent.getAction();
                if (action != null) {
                    intentJSON.put("action", action);
                }

                Set<String> categories = intent.getCategories();
                if (categories != null) {
                    Iterator<String> iter = categories.iterator();
                    JSONArray categoriesJSON = new JSONArray();
                    int num = 0;
                    while (iter.hasNext()) {
                        String category = iter.next();
                        categoriesJSON.put(num++, category);
                    }
                    intentJSON.put("categories", categoriesJSON);
                }
                String dataString = intent.getDataString();

                // A deep link is reported only when the data parses as a URI with a scheme and the
                // launch is neither the MAIN action nor a relaunch from recent history. For
                // example, a VIEW intent whose data has a scheme and no history flag posts a
                // DeepLinkReceived carrying the referrer.
                if (dataString != null) {
                    try {
                        if (!dataString.isEmpty()) {
                            boolean isMainAction = Intent.ACTION_MAIN.equals(action);
                            // Masks the flags so that other flags set alongside
                            // LAUNCHED_FROM_HISTORY do not affect the test.
                            boolean isFromHistory = (Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY));
                            if (!isMainAction && !isFromHistory && new URI(dataString).getScheme() != null) {
                                DeepLinkReceived payload = new DeepLinkReceived(dataString).referrer(referrer);
                                Map<String, Object> eventMap = new HashMap<>();
                                eventMap.put("event", payload);
                                NotificationCenter.postNotification("SnowplowDeepClickReporting", eventMap);
                            }
                        }
                    } catch (Exception ex) {
                        // The data string is added to the JSON only here, when the URI check
                        // throws, for example on a string that URI cannot parse.
                        if (dataString != null) {
                            intentJSON.put("data", dataString);
                        }
                    }
                }
                String type = intent.getType();
                if (type != null) {
                    intentJSON.put("type", type);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    String identifier = intent.getIdentifier();
                    if (identifier != null) {
                        intentJSON.put("identifier", identifier);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Method getIntentJSON raised an exception: " + e.getLocalizedMessage());
        }
        return intentJSON.toString();
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * Sets APP_ONRESUME_TIMESTAMP on the first resume only. Screen name and id are read on the
     * callback thread; the task then builds a ScreenView from them, the resume time and whatever
     * onActivityCreated cached.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        long timestamp = System.currentTimeMillis();
        if (ActivityLifecycleHandler.APP_ONRESUME_TIMESTAMP == 0L) {
            ActivityLifecycleHandler.APP_ONRESUME_TIMESTAMP = timestamp;
        }
        String convivaLabel = ScreenView.getConvivaScreenName(activity);
        String screenId = ScreenView.getConvivaScreenId(activity);
        String methodName = "onActivityResumed";
        Executor.executeSingleThreadExecutor(methodName, () -> {
            try {
                Logger.d(TAG, methodName + " : " + convivaLabel);
                final ScreenView payload = ScreenView.buildWithActivity(
                        convivaLabel,
                        screenId,
                        cachedActivityOnCreateTimestamp,
                        timestamp,
                        cachedActivityGetIntent);

                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("event", payload);
                NotificationCenter.postNotification("SnowplowScreenView", eventMap);
            } catch (Exception e) {
                Logger.e(TAG, "Method onActivityResumed raised an exception: " + e.getLocalizedMessage());
            }
            // Clearing runs even when building the event failed. A later resume without a new
            // create, such as returning to an activity that was only paused or stopped, therefore
            // reports a create timestamp of 0 and a null intent.
            cachedActivityOnCreateTimestamp = 0L;
            cachedActivityGetIntent = null;
        });
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Single receiver for both fragment lifecycle callbacks and NavigationInstrumentation
     * callbacks, turning fragment visibility and navigation destinations into custom events.
     */
    static final class ConvivaFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks implements NavigationInstrumentation.NavigationCallbacks {
        private static ConvivaFragmentCallbacks callbacks;

        private ConvivaFragmentCallbacks() {
        }

        /**
         * Lazily creates the single instance under the class lock, so the same object is
         * registered everywhere and can be unregistered by identity.
         */
        public static ConvivaFragmentCallbacks get() {
            synchronized (ConvivaFragmentCallbacks.class) {
                if (callbacks == null) {
                    callbacks = new ConvivaFragmentCallbacks();
                }
                return callbacks;
            }
        }

        /**
         * Reports a resumed fragment only when fragment navigation tracking is enabled and its
         * user-visible hint is true; exceptions are logged, not rethrown.
         */
        @Override
        public final void onFragmentResumed(final FragmentManager fm, final Fragment fragment) {
            super.onFragmentResumed(fm, fragment);
            try {
                if (NavigationInstrumentation.isFragmentNavigationEnabled()) {
                    Logger.d(TAG, "onFragmentResumed : " + fragment.getClass().getSimpleName() + " ; parent=" + (fragment.getParentFragment() != null)
                            + "  UserVisibleHint = " + fragment.getUserVisibleHint() + "  =    isVisible  = " + fragment.isVisible());
                    // Sending only fragment that has UserVisibleHint true
                    if (fragment.getUserVisibleHint()) {
                        sendFragmentNotification(fragment);
                    }
                }
            } catch (Exception ex) {
                Logger.e(TAG, "Method onFragmentResumed raised an exception : %s", ex);
            }
        }

        /**
         * Name, visible-fragment list and parent are read from the fragment on the calling thread,
         * before the task runs, so the task only handles strings. The parent is the parent
         * fragment's name, else the hosting activity's screen name, else empty; empty values are
         * left out of the JSON.
         */
        private void sendFragmentNotification(final Fragment fragment) {
            final ScreenView payload = ScreenView.buildWithFragment(ScreenView.getFragmentName(fragment), fragment.getTag());
            final String visibleFragments = getVisibleFragmentsString(fragment);
            final String parentName = (fragment.getParentFragment() != null) ? ScreenView.getFragmentName(fragment.getParentFragment()) :
                    (fragment.getActivity() != null) ? ScreenView.getConvivaScreenName(fragment.getActivity(), true) : "";
            Executor.executeSingleThreadExecutor("sendFragmentNotification", () -> {
                try {
                    JSONObject json = new JSONObject();
                    json.put("fragmentName", payload.name);
                    if (!TextUtils.isEmpty(visibleFragments)) {
                        json.put("visibleFragments", visibleFragments);
                    }
                    if (!TextUtils.isEmpty(parentName)) {
                        json.put("parent", parentName);
                    }
                    Map<String, Object> eventMap = new HashMap<>();
                    UnStructured event = new UnStructured("conviva_fragment_view", json.toString());
                    eventMap.put("event", event);
                    NotificationCenter.postNotification("ConvivaCustomEvent", eventMap);
                } catch (Exception exp) {
                    Logger.e(TAG, "sendFragmentNotification Runnable " + exp.getMessage());
                }
            });
        }

        /**
         * Lists names of fragments whose user-visible hint is true, first among the siblings and
         * then among the fragment's children, joined with commas. For a NavHostFragment the
         * siblings come from the activity's support manager, otherwise from the fragment's own
         * manager. Example: siblings A (hint true) and B (hint false) with child C (hint true)
         * give "A,C". Returns an empty string when there is no activity, no match or an exception.
         */
        private String getVisibleFragmentsString(Fragment fragment) {
            try {
                List<String> visibleFragments = new ArrayList<>();
                FragmentActivity fragmentActivity = fragment.getActivity();
                if (fragmentActivity != null) {
                    List<Fragment> fragments = new ArrayList<>();
                    if (fragment.getClass().getName().equals("androidx.navigation.fragment.NavHostFragment")) {
                        fragments.addAll(fragmentActivity.getSupportFragmentManager().getFragments());
                    } else if (fragment.getFragmentManager() != null) {
                        fragments.addAll(fragment.getFragmentManager().getFragments());
                    }
                    visibleFragments.addAll(getVisibleFragments(fragments));
                    fragments.clear();
                    fragments.addAll(fragment.getChildFragmentManager().getFragments());
                    visibleFragments.addAll(getVisibleFragments(fragments));
                    fragments.clear();
                }
                StringBuilder sb = new StringBuilder();
                Iterator<String> iter = visibleFragments.iterator();
                while (iter.hasNext()) {
                    sb.append(iter.next());
                    if (iter.hasNext()) {
                        sb.append(",");
                    }
                }
                return sb.toString();
            } catch (Exception ex) {
                Logger.e(TAG, "getVisibleFragmentsString: " + ex.getMessage());
            }
            return "";
        }

        /**
         * Keeps list order, and includes the resumed fragment itself when it is in the list with
         * its hint true.
         */
        private List<String> getVisibleFragments(List<Fragment> fragmentList) {
            final List<String> visibleFragments = new ArrayList<>();
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment childFragment = fragmentList.get(i);
                if (childFragment.getUserVisibleHint()) {
                    visibleFragments.add(ScreenView.getFragmentName(childFragment));
                }
            }
            return visibleFragments;
        }

        /**
         * Acts only when a fragment becomes visible to the user and is currently visible; other
         * objects and false hints are ignored.
         */
        @Override
        public final void onUserVisibleHint(final Object object, final boolean isVisibleToUser) {
            if (isVisibleToUser && object != null && object instanceof Fragment) {
                try {
                    Fragment fragment = ((Fragment) object);
                    if (fragment.isVisible()) {
                        sendFragmentNotification(fragment);
                    }
                } catch (Exception ex) {
                    Logger.e(TAG, "onUserVisibleHint: " + ex.getMessage());
                }
            }
        }

        /**
         * Each destination change reported by NavigationInstrumentation becomes a
         * conviva_compose_view custom event with the destination in its JSON; errors are logged
         * instead of reaching the navigation caller.
         */
        @Override
        public final void onDestinationChanged(final String destination) {
            try {
                sendComposeNavEvent(destination);
            } catch (Exception ex) {
                Logger.e(TAG, "onDestinationChanged: " + ex.getMessage());
            }
        }

        private void sendComposeNavEvent(final String destination) {
            Executor.executeSingleThreadExecutor("sendComposeNavEvent", () -> {
                try {
                    JSONObject json = new JSONObject();
                    json.put("destination", destination);
                    final UnStructured event = new UnStructured("conviva_compose_view", json.toString());
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("event", event);
                    NotificationCenter.postNotification("ConvivaCustomEvent", eventMap);
                } catch (Exception exp) {
                    Logger.e(TAG, "Runnable in sendComposeNavEvent: " + exp.getMessage());
                }
            });
        }
    }
}
