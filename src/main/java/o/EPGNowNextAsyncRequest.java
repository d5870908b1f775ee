/*
 * Fetches the now/next programmes for one channel through the native layer using a large pooled
 * StringBuilder. In every branch, doInBackground leaves entries as a non-null array, signals
 * EpgLoadTracker and releases the builder. onPostExecute hands the entries to the callback
 * together with the caller-supplied invokedFrom tag, which is echoed back unchanged. The return
 * code is not passed to the callback.
 */
package o;

import com.bt.tve.otg.reporting.ErrorReporter;

import app.Programme;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

public  final class EPGNowNextAsyncRequest extends TrackerAsyncTaskBase<Void, Void, Integer> {
    public interface Callback {
        void onResult(Programme[] entries, String invokedFrom);
    }

    private final Callback callback;
    private final int channelNumber;
    private Programme[] entries;
    /**
     * Free-text tag from the caller, used only in the native-failure report and echoed to the
     * callback.
     */
    private final String invokedFrom;

    public EPGNowNextAsyncRequest(int channelNumber, String invokedFrom, Callback callback) {
        super("EPGNowNextAsyncRequest");
        this.channelNumber = channelNumber;
        this.callback = callback;
        this.invokedFrom = invokedFrom;
    }

    protected Integer doInBackground(Void... voids) {
        StringBuilderPool pool = StringBuilderPool.getInstance();
        StringBuilder builder = pool.get(StringBuilderPool.BUCKET_SIZES[StringBuilderPool.BucketSize.LARGE.ordinal()]);
        int returnCode = Jni.bt_get_epg_nownext(this.channelNumber, builder);
        Programme.ChannelListings entryGroup;
        String error;
        // As in the full EPG fetch, a 0 code with a null or empty parse result is reported and
        // turned into -1 with an empty array.
        if (returnCode == 0) {
            entryGroup = parseJson(builder, Programme.ChannelListings.class);
            if (entryGroup == null) {
                error = "EPG entries null post parsing for: " + this.channelNumber;
                Log.e(getLogTag(), error);
                ErrorReporter.report(ErrorCategory.TV_CHANNEL_ERROR, error);
                this.entries = new Programme[0];
                returnCode = -1;
            } else if (entryGroup.getProgrammes().length != 0) {
                this.entries = entryGroup.getProgrammes();
            } else {
                error = "EPG entries empty post parsing for: " + this.channelNumber;
                Log.e(getLogTag(), error);
                ErrorReporter.report(ErrorCategory.TV_CHANNEL_ERROR, error);
                this.entries = new Programme[0];
                returnCode = -1;
            }
        } else {
            error = "Failed to retrieve EPG entries for: " + this.channelNumber + " invoked from " + this.invokedFrom;
            Log.e(getLogTag(), error);
            ErrorReporter.report(ErrorCategory.TV_CHANNEL_ERROR, error);
            ErrorReporter.reportResponse(builder);
            this.entries = new Programme[0];
        }
        EpgLoadTracker.onRequestFinished();
        pool.release(builder);
        return Integer.valueOf(returnCode);
    }

    protected void onPostExecute(Integer returnCode) {
        this.callback.onResult(this.entries, this.invokedFrom);
    }
}
