/*
 * Represents one TV channel that Gson can fill from JSON and that Android can pass in a Parcel, on
 * top of the state ConvivaTracker keeps. A getter that finds the current OnNow entry missing or
 * stale starts a single OnNowRequest with this object as its listener. onOnNowResult then stores
 * the current and next entries, substitutes a no-info entry when none is current, and calls every
 * registered ChannelListener. Identity is contentId alone, while sorting uses channel number.
 */
package o;

import com.bt.tve.otg.reporting.ErrorReporter;
import com.bt.tve.otg.model.ImageSource;

import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tv.common.reporting.Log;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class TvChannel extends ConvivaTracker implements Parcelable, Comparable<TvChannel>, OnNowRequest.Listener {
    static {
        new Marker((byte) 0);
    }

    /**
     * Android rebuilds a channel through this; the constructor must read fields in exactly the
     * order writeToParcel wrote them.
     */
    public static final Creator<TvChannel> CREATOR = new Creator<TvChannel>() {
        public TvChannel createFromParcel(Parcel in) {
            return new TvChannel(in, (byte) 0);
        }

        public TvChannel[] newArray(int size) {
            return new TvChannel[size];
        }
    };
    private static final String TAG = "TVChannel";
    /**
     * Sole basis of equals and hashCode; reading a parcel with a null id fails at once.
     */
    @SerializedName(value = "id")
    public final String contentId;
    @SerializedName(value = "locationId")
    private final String locationId;
    @SerializedName(value = "channelNumber")
    public final int channelNumber;
    @SerializedName(value = "title")
    public final String title;
    @SerializedName(value = "logo")
    public final String logo;
    @SerializedName(value = "isSubscribed")
    public final boolean isSubscribed;
    @SerializedName(value = "isWatchable")
    public final boolean isWatchable;
    @SerializedName(value = "playbackAction")
    public final int playbackAction;
    @SerializedName(value = "callToAction")
    public String callToAction;
    @SerializedName(value = "callToActionType")
    private int callToActionOrdinal;
    /**
     * Gson skips transient fields, so these are never read from JSON; of the transient ones only
     * onNow also travels in the parcel, so nextOnNowCache, listeners and any pending request are
     * lost when a channel is rebuilt from one.
     */
    public transient OnNowEntry onNow;
    public transient Set<ChannelListener> listeners;
    @SerializedName(value = "logoEpg")
    private final String logoEpg;
    @SerializedName(value = "serviceID")
    private final String serviceId;
    private transient OnNowEntry nextOnNowCache;
    /**
     * Non-null only while a request is in flight, from requestOnNowRefresh until onOnNowResult
     * clears it; it is what blocks a second request.
     */
    private transient OnNowRequest onNowRequest;

    /**
     * Superclass state comes first, then each field in writeToParcel's order; a missing id or
     * title throws NullPointerException rather than building a half-filled channel.
     */
    private TvChannel(Parcel in) {
        super(in);
        contentId = in.readString();
        Objects.requireNonNull(contentId);
        serviceId = in.readString();
        locationId = in.readString();
        channelNumber = in.readInt();
        title = Objects.requireNonNull(in.readString());
        logo = in.readString();
        logoEpg = in.readString();
        isSubscribed = in.readByte() != 0;
        isWatchable = in.readByte() != 0;
        onNow = AndroidUtils.readParcelableCompat(in, OnNowEntry.class);
        playbackAction = in.readInt();
        callToAction = in.readString();
        callToActionOrdinal = in.readInt();
    }

    /**
     * Public entry used by CREATOR; the byte is ignored and only gives this constructor a distinct
     * signature.
     */
    public TvChannel(Parcel in, byte marker) {
        this(in);
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    /** The channel's id (its "id") */
    public String getChannelId() {
        return contentId;
    }

    @Override
    public int getChannelNumber() {
        return channelNumber;
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    @Override
    public String getServiceId(boolean variant) {
        return serviceId;
    }

    /** The id that the channel's live playback is asked for by, the same for either flag */
    public String getPlaybackId(boolean variant) {
        return contentId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public ImageSource toChannelInfo() {
        return ImageSource.create(ImageSource.Source.CHANNEL, logo, title, false);
    }

    public ImageSource getLogo() {
        // A null or empty EPG logo falls back to the plain logo, so ("", "a.png") gives "a.png".
        String channelLogo = (logoEpg == null || logoEpg.length() == 0) ? logo : logoEpg;
        return ImageSource.create(ImageSource.Source.CHANNEL, channelLogo, title, false);
    }

    // Falls back to the next entry while the current one is stale, refreshing as needed.
    public OnNowEntry getOnNow(String invoker) {
        if (onNow == null) {
            requestOnNowRefresh(invoker);
            return null;
        }
        if (onNow.isStale()) {
            requestOnNowRefresh(invoker);
            if (nextOnNowCache != null) {
                return nextOnNowCache;
            }
        }
        return onNow;
    }

    // Only returns the next entry while the current one is still valid.
    public OnNowEntry getNextOnNow(String invoker) {
        if (nextOnNowCache == null || onNow == null) {
            requestOnNowRefresh(invoker);
            return null;
        }
        if (onNow.isStale()) {
            requestOnNowRefresh(invoker);
            return null;
        }
        return nextOnNowCache;
    }

    private void requestOnNowRefresh(String invoker) {
        // Calls made while a request is in flight are dropped, not queued; the earlier invoker's
        // result serves them all.
        if (onNowRequest != null) {
            Log.w(TAG, "Not requesting OnNow refresh as refresh already active");
            return;
        }
        // Passing this as the listener routes the result back to onOnNowResult.
        onNowRequest = new OnNowRequest(channelNumber, invoker, this);
        onNowRequest.start(TrackerEvent.Source.EPG);
    }

    public void addListener(ChannelListener listener) {
        if (listeners == null) {
            listeners = new HashSet();
        }
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void onOnNowResult(OnNowEntry[] entries, String invoker) {
        onNowRequest = null;
        onNow = null;
        boolean errorOccurred = false;
        if (entries.length == 0) {
            errorOccurred = true;
            String msg = "No OnNow entries for " + title + " invoked from " + invoker;
            Log.d(TAG, msg);
            ErrorReporter.report(ErrorCategory.TV_CHANNEL_ERROR, msg);
        }
        for (OnNowEntry entry : entries) {
            if (entry.isOnNow()) {
                onNow = entry;
            } else if (entry.isNextUp()) {
                nextOnNowCache = entry;
            }
        }
        if (onNow == null) {
            errorOccurred = true;
            String msg = "OnNow is null, setting no info view for channel " + channelNumber + " invoked from " + invoker;
            Log.w(TAG, msg);
            ErrorReporter.report(ErrorCategory.TV_CHANNEL_ERROR, msg);
            // After every result onNow is non-null, so getOnNow returns this placeholder instead
            // of null until it turns stale.
            onNow = OnNowEntry.noInfo(channelNumber);
        }
        // Each listener is called after every result whether or not an error occurred; only the
        // extra report depends on errorOccurred.
        if (listeners != null) {
            for (ChannelListener l : listeners) {
                l.onChannelError(this);
            }
            if (errorOccurred) {
                String msg = "Notified all listeners on TV channel error invoked from " + invoker;
                Log.w(TAG, msg);
                ErrorReporter.report(ErrorCategory.TV_CHANNEL_ERROR, msg);
            }
        }
    }

    @Override
    public String toString() {
        // Example: id "c1", number 101 and title "News" give "c1/101/News", with the OnNow entry
        // appended in brackets when present.
        String string = contentId + '/' + channelNumber + '/' + title;
        if (onNow != null) {
            string += " (" + onNow + ')';
        }
        return string;
    }

    @Override
    public boolean equals(Object o) {
        // Two channels with the same number but different ids compare as 0 in compareTo yet are
        // not equal here.
        return o instanceof TvChannel && Objects.equals(contentId, ((TvChannel) o).contentId);
    }

    @Override
    public int hashCode() {
        // contentId is non-null after construction, so it needs no null check.
        return contentId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first, matching the order the Parcel constructor reads back.
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
        dest.writeString(serviceId);
        dest.writeString(locationId);
        dest.writeInt(channelNumber);
        dest.writeString(title);
        dest.writeString(logo);
        dest.writeString(logoEpg);
        dest.writeByte((byte) (isSubscribed ? 1 : 0));
        dest.writeByte((byte) (isWatchable ? 1 : 0));
        dest.writeParcelable(onNow, flags);
        dest.writeInt(playbackAction);
        dest.writeString(callToAction);
        dest.writeInt(callToActionOrdinal);
    }

    @Override
    public int compareTo(TvChannel other) {
        // Orders ascending by number: 101 against 102 gives -1.
        return channelNumber - other.channelNumber;
    }

    /**
     * Called on each listener after every OnNow result has been handled.
     */
    public interface ChannelListener {
        void onChannelError(TvChannel tvChannel);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
