/*
 * Fetches detail for one programme id through the native layer, using a medium-size pooled
 * StringBuilder that is released before doInBackground returns. A parsed ProgrammeDetail is stored
 * in a field, and onPostExecute passes it to the callback. The detail is null whenever the native
 * call fails or parsing fails. The integer return code is produced but not passed to the callback.
 */
package o;

import com.bt.tve.otg.reporting.ErrorReporter;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

public  final class ProgrammeDetailsTask extends TrackerEvent {
    public interface Callback {
        void onResult(ProgrammeDetail detail);
    }

    private final Callback callback;
    private ProgrammeDetail detail;
    private final String programmeId;

    public ProgrammeDetailsTask(String programmeId, Callback callback) {
        super("EPGDetailAsyncRequest");
        this.programmeId = programmeId;
        this.callback = callback;
    }

    protected Object doInBackground(Object[] params) {
        StringBuilderPool pool = StringBuilderPool.getInstance();
        StringBuilder builder = pool.get(StringBuilderPool.BUCKET_SIZES[StringBuilderPool.BucketSize.MEDIUM.ordinal()]);
        getTracker();
        int returnCode = Jni.bt_get_epg_detail(this.programmeId, builder);
        Jni.logResponse(builder, "bt_get_epg_detail");
        // A 0 code whose body fails to parse is turned into -1, but detail is already null, so the
        // callback sees the same null as on a native failure.
        if (returnCode == 0) {
            this.detail = parseJson(builder, ProgrammeDetail.class);
            if (this.detail == null) {
                returnCode = -1;
            }
        } else {
            Log.d(getLogTag(), "Error getting details for programme " + this.programmeId);
            // Only the native-failure path sends the raw response to ErrorReporter; a parse
            // failure is not reported.
            ErrorReporter.reportResponse(builder);
        }
        pool.release(builder);
        return Integer.valueOf(returnCode);
    }

    protected void onPostExecute(Object returnCode) {
        this.callback.onResult(this.detail);
    }
}
