/*
 * Background task that calls Jni.bt_get_cw_anchor for an item named by two ids. It parses the JSON
 * reply into an EpisodeItemEntry. After execution it reports that entry with both ids to
 * WatchProgressNotifier.
 */
package app;

import com.bt.tve.otg.Jni;

import o.EpisodeItemEntry;
import o.TrackerEvent;

public final class CWAnchorTask extends TrackerEvent {
    private final String primaryId;
    private EpisodeItemEntry result;
    private final String secondaryId;

    public CWAnchorTask(String guid, String type) {
        super("CWAnchorTask");
        this.primaryId = guid;
        this.secondaryId = type;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Void[] voidParams = (Void[]) params;
        StringBuilder sb = new StringBuilder();
        getTracker();
        int status = Jni.bt_get_cw_anchor(this.primaryId, this.secondaryId, "", sb);
        Jni.logResponse(sb, "bt_get_cw_anchor");
        // An empty reply counts as failure even when the native call returned 0, so parsing is
        // skipped.
        if (sb.length() == 0) {
            status = -1;
        }
        // On any non-zero status the result stays null, which suppresses the report in
        // onPostExecute.
        if (status == 0) {
            this.result = parseJson(sb, EpisodeItemEntry.class);
        }
        return Integer.valueOf(status);
    }

    @Override
    protected final void onPostExecute(Object status) {
        super.onPostExecute((Integer) status);
        EpisodeItemEntry anchor = this.result;
        if (anchor != null) {
            WatchProgressNotifier.report(this.primaryId, anchor, this.secondaryId);
        }
    }
}
