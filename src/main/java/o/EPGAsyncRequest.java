/*
 * Loads EPG listings for one channel over a time window through the native layer. A large pooled
 * StringBuilder carries the response. Whatever happens, doInBackground fills entries with a
 * non-null array, calls EpgLoadTracker.onRequestFinished, and returns the builder to the pool.
 * onPostExecute then gives the callback the channel, the entries and the start time, so a caller
 * can match the result to its request. The return code is not passed on, so callers see failures
 * only as an empty array.
 */
package o;

import com.bt.tve.otg.reporting.ErrorReporter;

import app.Programme;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;

public  final class EPGAsyncRequest extends TrackerAsyncTaskBase<Void, Void, Integer> {
    public interface Callback {
        void onResult(Channel channel, Programme[] entries, int i);
    }

    private final Callback callback;
    private final Channel channel;
    private final int endTimeInSec;
    private Programme[] entries;
    private final int startTimeInSec;

    public EPGAsyncRequest(Channel channel, int startTimeInSec, int endTimeInSec, Callback callback) {
        super("EPGAsyncRequest");
        this.channel = channel;
        this.startTimeInSec = startTimeInSec;
        this.endTimeInSec = endTimeInSec;
        this.callback = callback;
    }

    protected Integer doInBackground(Void... voids) {
        StringBuilderPool pool = StringBuilderPool.getInstance();
        // Borrowed from the shared pool and released near the end of this method; it must not be
        // used after release.
        StringBuilder stringBuilder = pool.get(StringBuilderPool.BUCKET_SIZES[StringBuilderPool.BucketSize.LARGE.ordinal()]);
        // Checking Log.enabled first skips building the string when logging is off.
        if (Log.enabled()) {
            Log.i(getLogTag(), "mChannelNumber=" + this.channel.channelNumber + ", mStartTimeInSec=" + this.startTimeInSec + ", mEndTimeInSec=" + this.endTimeInSec);
        }
        getTracker();
        int returnCode = Jni.bt_get_epg(this.channel.channelNumber, this.startTimeInSec, this.endTimeInSec, stringBuilder);
        Jni.logResponse(stringBuilder, "bt_get_epg");
        Programme.ChannelListings readEntryGroup;
        String message;
        // A 0 code can still become -1 here: a null parse result or an empty programme list is
        // both logged and reported as a channel error.
        if (returnCode == 0) {
            readEntryGroup = parseJson(stringBuilder, Programme.ChannelListings.class);
            if (readEntryGroup == null) {
                message = "EPG entries null post parsing for : " + this.channel.channelNumber;
                Log.e(getLogTag(), message);
                ErrorReporter.report(ErrorCategory.TV_CHANNEL_ERROR, message);
                this.entries = new Programme[0];
                returnCode = -1;
            } else if (readEntryGroup.getProgrammes().length != 0) {
                this.entries = readEntryGroup.getProgrammes();
            } else {
                message = "EPG entries empty post parsing for : " + this.channel.channelNumber;
                Log.e(getLogTag(), message);
                ErrorReporter.report(ErrorCategory.TV_CHANNEL_ERROR, message);
                this.entries = new Programme[0];
                returnCode = -1;
            }
        } else {
            Log.e(getLogTag(), "Failed to retrieve EPG entries for channel " + this.channel.channelNumber);
            parseError(stringBuilder);
            this.entries = new Programme[0];
        }
        // Runs on every path, success or failure, so the tracker's count of finished requests
        // matches the requests started.
        EpgLoadTracker.onRequestFinished();
        pool.release(stringBuilder);
        return Integer.valueOf(returnCode);
    }

    protected void onPostExecute(Integer returnCode) {
        this.callback.onResult(this.channel, this.entries, this.startTimeInSec);
    }
}
