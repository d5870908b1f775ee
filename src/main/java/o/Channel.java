package o;

import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.model.ImageSource;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.Programme;
import model.ContentItem;

/**
 * A TV channel of the channel lists, as the native core gives it, with the programme on it now:
 * that is fetched from the guide when the channel has none or the one it has has ended, and the
 * listeners hear of each fetch.
 */
public class Channel extends ContentItem implements ChannelItem {
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
    private static final String TAG = "Channel";
    /** The span of the guide asked for when the programme on now is fetched */
    private static final int NOW_SPAN_SEC = 4 * 60 * 60;

    @SerializedName("channelNumber")
    public final int channelNumber;
    @SerializedName("logo")
    public final String logo;
    @SerializedName("isSubscribed")
    public final boolean isSubscribed;
    @SerializedName("isWatchable")
    public final boolean isWatchable;
    @SerializedName("serviceID")
    public final String serviceId;
    public transient Set<Listener> listeners;
    private transient List<DetailsListener> detailsListeners;
    /** The programme on now, once fetched; dropped to fetch it again */
    public transient Programme current;
    /** The programme after the one on now, once fetched */
    public transient Programme next;
    private transient EPGAsyncRequest currentRequest;

    /** Reads the fields in the order writeToParcel writes them */
    protected Channel(Parcel in) {
        mId = in.readString();
        channelNumber = in.readInt();
        mTitle = in.readString();
        logo = in.readString();
        isSubscribed = in.readByte() != 0;
        isWatchable = in.readByte() != 0;
        serviceId = in.readString();
        current = in.readParcelable(Programme.class.getClassLoader());
    }

    @Override
    public final Playable.ContentType getContentType() {
        return Playable.ContentType.LINEAR;
    }

    public final String getName() {
        return mTitle;
    }

    /** The broadcast service that the channel's live stream is found by. */
    public final String getStreamInfo() {
        return serviceId;
    }

    public final ImageSource getLogo() {
        return ImageSource.create(ImageSource.Source.CHANNEL, logo, mTitle);
    }

    /** A channel's tile shows its logo, focused or not */
    @Override
    public final ImageSource getTileImageUrl() {
        return getLogo();
    }

    @Override
    public final ImageSource getBlurredTileImageUrl() {
        return getLogo();
    }

    @Override
    public final ImageSource getFocusedTileImageUrl() {
        return getLogo();
    }

    /**
     * The programme on now, or null while it is fetched (invoker names the caller in the log).
     */
    public final Programme getCurrentProgramme(String invoker) {
        if (current == null || !current.isOnNow()) {
            fetchCurrent(invoker);
            return null;
        }
        return current;
    }

    /** The programme after the one on now, or null while the programme on now is fetched. */
    public final Programme getNextProgramme(String invoker) {
        return getCurrentProgramme(invoker) == null ? null : next;
    }

    /**
     * The details of the channel that playback needs, its programme on now: null while they are
     * fetched, and the details listeners hear when they come.
     */
    public final Programme loadDetails(String invoker) {
        return getCurrentProgramme(invoker);
    }

    public final void addListener(Listener listener) {
        if (listeners == null) {
            listeners = new HashSet<>();
        }
        listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /** The listener hears of the next fetch only. */
    public final void addDetailsListener(DetailsListener listener) {
        if (detailsListeners == null) {
            detailsListeners = new ArrayList<>();
        }
        detailsListeners.add(listener);
    }

    // One fetch at a time; the result replaces the programme on now when it holds one.
    private void fetchCurrent(final String invoker) {
        if (currentRequest != null) {
            return;
        }
        Log.d(TAG, "Fetching the programme on now of " + channelNumber + " for " + invoker);
        int now = (int) (System.currentTimeMillis() / 1000);
        currentRequest = new EPGAsyncRequest(this, now, now + NOW_SPAN_SEC, new EPGAsyncRequest.Callback() {
            @Override
            public void onResult(Channel channel, Programme[] entries, int startTimeInSec) {
                currentRequest = null;
                for (Programme entry : entries) {
                    if (entry.isOnNow()) {
                        entry.loaded = true;
                        current = entry;
                    } else if (entry.startsAfterNow() && (next == null || !next.startsAfterNow() || entry.mStart.before(next.mStart))) {
                        next = entry;
                    }
                }
                if (listeners != null) {
                    for (Listener listener : new ArrayList<>(listeners)) {
                        listener.onChannelUpdated(Channel.this);
                    }
                }
                List<DetailsListener> waiting = detailsListeners;
                detailsListeners = null;
                if (waiting != null) {
                    for (DetailsListener listener : waiting) {
                        listener.onDetailsLoaded(Channel.this);
                    }
                }
            }
        });
        currentRequest.execute(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeInt(channelNumber);
        dest.writeString(mTitle);
        dest.writeString(logo);
        dest.writeByte((byte) (isSubscribed ? 1 : 0));
        dest.writeByte((byte) (isWatchable ? 1 : 0));
        dest.writeString(serviceId);
        dest.writeParcelable(current, flags);
    }

    @Override
    public String toString() {
        return mId + '/' + channelNumber + '/' + mTitle;
    }

    /** Hears each time the channel's programme on now is fetched */
    public interface Listener {
        void onChannelUpdated(Channel channel);
    }

    /** Hears once, when the details asked for with loadDetails come */
    public interface DetailsListener {
        void onDetailsLoaded(Channel channel);
    }
}
