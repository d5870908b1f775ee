package app;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/** Names of view ids for log lines, e.g. "bitrate_spinner" for R.id.bitrate_spinner. */
public final class ResourceNames {

    private ResourceNames() {
    }

    /** The entry name of the id, "no-id" for a view without one, or the number when the id is not a resource. */
    public static String entryName(Context context, int id) {
        if (id == View.NO_ID) {
            return "no-id";
        }
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    /** The entry name of the id (entryName). */
    public static String getName(Context context, int id) {
        return entryName(context, id);
    }
}
