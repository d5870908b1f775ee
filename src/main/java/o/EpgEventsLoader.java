/*
 * Fetches one channel's guide between start and end through the native bt_get_epg call, parses the
 * JSON answer into EpgEvent entries and sets each one's channel and Date times. The events field
 * carries the result from doInBackground to onPostExecute, where the listener gets it with the
 * requested start. It stays null when the call returns nonzero or the answer doesn't parse.
 */
package o;

import com.bt.tve.otg.Jni;
import com.google.gson.annotations.SerializedName;

/**
 * Loads a channel's guide from start to end (epoch seconds) with bt_get_epg and hands the events,
 * null on a failure, to the guide grid with the start of its slot.
 */
final class EpgEventsLoader extends TrackerEvent {
    interface Listener {
        void onEPGLoaded(TvChannel channel, EpgEvent[] events, int time);
    }

    static final class Response {
        @SerializedName("entries")
        EpgEvent[] entries;
    }

    private final TvChannel channel;
    private final int start;
    private final int end;
    private final Listener listener;
    private EpgEvent[] events;

    EpgEventsLoader(TvChannel channel, int start, int end, Listener listener) {
        super("EpgEventsLoader");
        this.channel = channel;
        this.start = start;
        this.end = end;
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StringBuilder out = new StringBuilder();
        getTracker();
        int result = Jni.bt_get_epg(this.channel.channelNumber, this.start, this.end, out);
        if (result == 0) {
            Response response = parseJson(out, Response.class);
            if (response != null) {
                // A missing entries list becomes an empty array, so a listener can tell an empty
                // guide from a failure, which gives null.
                this.events = response.entries == null ? new EpgEvent[0] : response.entries;
                for (EpgEvent event : this.events) {
                    // setTimes overwrites the parsed channel with the requested one and turns
                    // epoch seconds into Dates, e.g. 1000 becomes 1,000,000 ms.
                    event.setTimes(this.channel.channelNumber);
                }
            }
        }
        // Counted on every path, whether the call succeeded or failed.
        EpgLoadTracker.onRequestFinished();
        return java.lang.Integer.valueOf(result);
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.listener.onEPGLoaded(this.channel, this.events, this.start);
    }
}
