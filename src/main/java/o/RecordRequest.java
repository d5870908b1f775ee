/*
 * Sends a record request for a RecordableItem through a native call on a background thread, then
 * logs the outcome on completion. doInBackground copies the item's ids and request details into
 * instance fields, and onPostExecute later reads them for its log lines. On failure, the callback
 * receives the original item, and the error goes to ErrorHandler with a retry hook. That hook
 * starts a fresh silent request.
 */
package o;

import com.bt.tve.otg.Jni;

import app.EventLog;
import core.LogCategory;

public class RecordRequest extends TrackerEvent
{
    public interface Callback
    {
        void call(RecordableItem candidate);
    }

    final boolean retry;
    final RecordableItem request;
    final Callback callback;

    /**
     * These defaults reach the native call unchanged when the request item is null.
     */
    private String requestType = "unspecified";
    private String extra = "";
    private long timestamp = 0;
    private String episodeId;
    private String seriesId;
    private ConnectivityProvider error;

    private final boolean silent;

    private static final String TAG = "YVRecordAsyncRequest";

    public RecordRequest(RecordableItem request, boolean retry, boolean silent, final Callback callback) {
        super("YVRecordAsyncRequest");

        this.request = request;
        this.retry = retry;
        this.silent = silent;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(final Object[] objects) {
        final StringBuilder pError = new StringBuilder();
        // The ids are cleared on every run, so a null request sends null episode and series ids.
        episodeId = null;
        seriesId = null;

        final RecordableItem req = this.request;
        if(req != null) {
            episodeId = req.getEpisodeId();
            // The series id is sent only when retry is true; otherwise the native call gets null.
            seriesId = retry ? req.getSeriesId() : null;
            requestType = req.getRequestType();
            extra = req.getExtra();
            timestamp = req.getTimestamp();
        }

        com.bt.tv.common.reporting.Log.e(TAG, "Request details -- " + requestType + " -- " + extra + " -- " + timestamp);
        prepareRequest();

        // Zero means success. On failure, the native call fills pError, and buildError turns that
        // text into the stored error.
        int result = Jni.bttv_yv_record(episodeId, seriesId, requestType, extra, timestamp, silent, pError);
        if(result != 0) {
            error = buildError(pError);
        }
        return result;
    }

    @Override
    protected final void onPostExecute(final Object obj) {
        final int result = (int) obj;
        if(result == 0) {
            EventLog.write(LogCategory.YOUVIEW_RECORD, request, "record request success, episodeId=" + episodeId + ", seriesId=" + seriesId);
        } else {
            EventLog.write(LogCategory.YOUVIEW_RECORD, request, "record request failed, episodeId=" + episodeId + ", seriesId=" + seriesId);

            // The callback gets the original item before error handling starts.
            callback.call(request);
            ErrorHandler.active = false;
            ErrorHandler.handleError(error, new ProcessLaunchProvider() {
                @Override
                public void onRetry(final ConnectivityProvider err) {
                    // A retry keeps the same item, retry flag and callback but forces silent to
                    // true. Because canRetry returns true, every failure offers a retry.
                    final RecordRequest process = new RecordRequest(request, retry, true, callback);
                    process.start(ExecutionMode.DEFAULT);
                }

                @Override
                public boolean canRetry(final ConnectivityProvider err) {
                    return true;
                }
            }, false);
        }
    }
}
