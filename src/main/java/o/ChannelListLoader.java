/*
 * Runs bttv_channels_by_genre on a background thread and parses what it writes into either
 * channels or an error. onPostExecute then hands both fields to the listener, and the one not set
 * stays null.
 */
package o;

import com.bt.tve.otg.Jni;
import com.google.gson.annotations.SerializedName;

/**
 * Loads the channels of a genre (all channels for a null genre) with bttv_channels_by_genre and
 * hands them, or null and the error, to the listener.
 */
public final class ChannelListLoader extends TrackerEvent {
    public interface Listener {
        void onChannelsLoaded(TvChannel[] channels, ConnectivityProvider error);
    }

    static final class Response {
        @SerializedName("entries")
        TvChannel[] entries;
    }

    private final String genre;
    private final boolean sports;
    private final Listener listener;
    private TvChannel[] channels;
    private ConnectivityProvider error;

    public ChannelListLoader(String genre, boolean sports, Listener listener) {
        super("ChannelListLoader");
        this.genre = genre;
        this.sports = sports;
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StringBuilder out = new StringBuilder();
        getTracker();
        // A null genre is passed as an empty string. A nonzero result means failure, and out then
        // holds what parseError reads.
        int result = Jni.bttv_channels_by_genre(this.genre == null ? "" : this.genre, this.sports, out);
        if (result == 0) {
            Response response = parseJson(out, Response.class);
            // A missing response or entries list becomes an empty array, so a successful call
            // never gives the listener null channels.
            this.channels = response == null || response.entries == null ? new TvChannel[0] : response.entries;
        } else {
            this.error = parseError(out);
        }
        return java.lang.Integer.valueOf(result);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs after doInBackground has set its fields.
        this.listener.onChannelsLoaded(this.channels, this.error);
    }
}
