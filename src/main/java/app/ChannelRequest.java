package app;

import o.ConnectivityProvider;
import com.bt.tve.otg.Jni;
import com.google.gson.annotations.SerializedName;

import o.ChannelTask;
import o.TrackerEvent;

/**
 * Loads the names of the genres that the guide's channels can be filtered by (bttv_get_genres),
 * the sports genres alone when asked, and hands them to the filter; no names on a failure.
 */
public class ChannelRequest extends ChannelTask {
    public interface Listener {
        void onChannelsLoaded(String[] channelNames, ConnectivityProvider error);
    }

    static final class Genre {
        @SerializedName("title")
        String title;
    }

    static final class Response {
        @SerializedName("entries")
        Genre[] entries;
    }

    private final boolean sports;
    private final Listener listener;
    private String[] names;

    public ChannelRequest(boolean sports, Listener listener) {
        super("ChannelRequest");
        this.sports = sports;
        this.listener = listener;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        StringBuilder out = new StringBuilder();
        getTracker();
        int result = Jni.bttv_get_genres(this.sports, out);
        Response response = result == 0 ? parseJson(out, Response.class) : null;
        if (response != null && response.entries != null) {
            java.util.List<String> titles = new java.util.ArrayList<>();
            for (Genre genre : response.entries) {
                // "All channels" is the filter's own first entry
                if (!genre.title.equalsIgnoreCase(ChannelFilterController.allChannels)) {
                    titles.add(genre.title);
                }
            }
            this.names = titles.toArray(new String[0]);
        }
        return java.lang.Integer.valueOf(result);
    }

    @Override
    protected final void onPostExecute(Object result) {
        this.listener.onChannelsLoaded(this.names, null);
    }
}
