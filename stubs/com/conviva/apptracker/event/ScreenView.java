// Stand-in for the Conviva app tracker (not served): the event of a screen (activity or fragment) shown.
package com.conviva.apptracker.event;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class ScreenView extends AbstractSelfDescribing {
    public final String name;
    private final String id;
    private long activityCreatedTimestamp;
    private long activityResumedTimestamp;
    private String intentData;

    private ScreenView(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public static String getConvivaScreenName(Activity activity) {
        CharSequence title = activity.getTitle();
        return title != null && title.length() > 0 ? title.toString() : activity.getClass().getSimpleName();
    }

    /** With simpleName the activity's class name, else its screen name. */
    public static String getConvivaScreenName(Activity activity, boolean simpleName) {
        return simpleName ? activity.getClass().getSimpleName() : getConvivaScreenName(activity);
    }

    public static String getConvivaScreenId(Activity activity) {
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    public static String getFragmentName(Fragment fragment) {
        return fragment.getClass().getSimpleName();
    }

    public static ScreenView buildWithActivity(String name, String id, long createdTimestamp, long resumedTimestamp, String intentData) {
        ScreenView view = new ScreenView(name, id);
        view.activityCreatedTimestamp = createdTimestamp;
        view.activityResumedTimestamp = resumedTimestamp;
        view.intentData = intentData;
        return view;
    }

    public static ScreenView buildWithFragment(String name, String tag) {
        return new ScreenView(name, tag);
    }

    @Override
    public Map<String, Object> getDataPayload() {
        Map<String, Object> payload = new HashMap<>();
        payload.put("name", name);
        if (id != null) {
            payload.put("id", id);
        }
        if (activityCreatedTimestamp > 0) {
            payload.put("createdTs", activityCreatedTimestamp);
        }
        if (activityResumedTimestamp > 0) {
            payload.put("resumedTs", activityResumedTimestamp);
        }
        if (intentData != null) {
            payload.put("intent", intentData);
        }
        return payload;
    }

    @Override
    public String getSchema() {
        return "cv/screen_view/1-0-0";
    }
}
