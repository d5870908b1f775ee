/*
 * Carries playback details mapped from JSON by Gson through the SerializedName keys, plus a
 * runtime session that Gson skips because it is transient. The session decides the start position
 * and whether the content is live, so it must be set before getStartTimeForPlayback is called.
 * Each instance takes an id from a static counter, and equality compares only that id, so two
 * objects parsed from identical JSON are not equal. TvChannel is a nested Parcelable channel
 * description that writes and reads its own fields in one fixed order after its superclass's data.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class PlaybackInfo {
    private static final String TAG = "PlaybackAuth";
    private static int instanceCounter = 0;
    @SerializedName("accessType")
    private String mAccessType;
    /**
     * Reads either spelling of the key; when writing, Gson uses accountSubType.
     */
    @SerializedName(value = "accountSubType", alternate = "accountSubtype")
    private String mAccountSubType;
    @SerializedName("bufferTimeoutSecs")
    private int mBufferTimeoutSeconds;
    @SerializedName("channelNameForConvivaReporting")
    public String mChannelNameForConvivaReporting;
    @SerializedName("idForConvivaReporting")
    public String mContentIdForConviva;
    @SerializedName("contentUrl")
    public String mContentUrl;
    @SerializedName("continueWatchingInterval")
    public int mContinueWatchingInterval;
    @SerializedName("cid")
    public String mCorrelationId;
    @SerializedName("deviceId")
    public String mDeviceId;
    @SerializedName("format")
    public String mFormat;
    @SerializedName("hasDRM")
    private boolean mHasDRM;
    @SerializedName("licenceHeaderToken")
    private String mLicenceHeaderToken;
    @SerializedName("laUrl")
    public String mLicenceURLOverride;
    @SerializedName("sessionId")
    public String mSessionId;
    @SerializedName("deviceConfig")
    public app.DrmPlayer.Settings mSettings;
    @SerializedName("elapsedWatchedTime")
    protected int mStartTimeSec;
    @SerializedName("streamType")
    public String mStreamType;
    @SerializedName("channel")
    private TvChannel mTVChannel;
    @SerializedName("vsid")
    private String mVSID;
    /**
     * The class has an implicit no-argument constructor, so the -1 stays when the JSON has no
     * concurrencyInterval.
     */
    @SerializedName("concurrencyInterval")
    public int mConcurrencyInterval = -1;
    /**
     * Taken from the shared static counter on each construction, Gson's included; equals and
     * toString rely on it.
     */
    private final int instanceId = instanceCounter++;
    public transient PlaybackContext session;

    public static class TvChannel extends ConvivaTracker {
        /**
         * Lets the platform rebuild a TvChannel from a Parcel through the protected constructor.
         */
        public static final Parcelable.Creator<TvChannel> CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new TvChannel(parcel);
            }

            @Override
            public final Object[] newArray(int size) {
                return new TvChannel[size];
            }
        };
        @SerializedName("callToAction")
        private final String mCallToAction;
        @SerializedName("channelNumber")
        private final int mChannelNumber;
        @SerializedName("id")
        private final String mId;
        @SerializedName("logo")
        private final String mLogo;
        @SerializedName("logoEpg")
        private final String mLogoEpg;
        @SerializedName("serviceID")
        private final String mServiceId;
        @SerializedName("isSubscribed")
        private final boolean mSubscribed;
        @SerializedName("title")
        private final String mTitle;

        @Override
        public final String getContentId() {
            return this.mId;
        }

        @Override
        public final String getServiceId() {
            return this.mServiceId;
        }

        @Override
        public final String getServiceId(boolean flag) {
            return this.mServiceId;
        }

        @Override
        public final int getChannelNumber() {
            return this.mChannelNumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public final String getTitle() {
            return this.mTitle;
        }

        /**
         * Must read in exactly the order writeToParcel writes: superclass data, id, service id,
         * channel number, title, logo, EPG logo, subscribed byte, call to action. Any mismatch
         * shifts every later field.
         */
        protected TvChannel(Parcel parcel) {
            super(parcel);
            this.mId = parcel.readString();
            this.mServiceId = parcel.readString();
            this.mChannelNumber = parcel.readInt();
            this.mTitle = parcel.readString();
            this.mLogo = parcel.readString();
            this.mLogoEpg = parcel.readString();
            // Any non-zero byte counts as subscribed; writeToParcel only ever writes 1 or 0.
            boolean subscribed = false;
            if (parcel.readByte() != (byte) 0) {
                subscribed = true;
            }
            this.mSubscribed = subscribed;
            this.mCallToAction = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeString(this.mId);
            parcel.writeString(this.mServiceId);
            parcel.writeInt(this.mChannelNumber);
            parcel.writeString(this.mTitle);
            parcel.writeString(this.mLogo);
            parcel.writeString(this.mLogoEpg);
            parcel.writeByte((byte) (this.mSubscribed ? 1 : 0));
            parcel.writeString(this.mCallToAction);
        }
    }

    /** The start, in seconds (getStartTimeForPlayback). */
    public final int getStartTimeSec() {
        return getStartTimeForPlayback();
    }

    /**
     * Throws NullPointerException if session is null. Promos and trailers start at 0 whatever
     * elapsedWatchedTime holds, and up-next resumes at the stored seconds without logging. Every
     * other type logs first and then returns the same stored value, so 125 logs Starting playback
     * at 125.
     */
    public final int getStartTimeForPlayback() {
        switch (this.session.playbackType) {
            case PROMO:
                return 0;
            case TRAILER:
                return 0;
            case UPNEXT:
                return this.mStartTimeSec;
            default:
                com.bt.tv.common.reporting.Log.d(TAG, "Starting playback at ".concat(String.valueOf(this.mStartTimeSec)));
                return this.mStartTimeSec;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is the instance id alone, so field values play no part.
        return (obj instanceof PlaybackInfo) && this.instanceId == ((PlaybackInfo) obj).instanceId;
    }

    @Override
    public String toString() {
        // A missing session gives unknownType instead of throwing. For example, id 3 with no
        // session and no URL gives 3: unknownType null, followed by Object's class-name-and-hash
        // string.
        String contentType;
        PlaybackContext session = this.session;
        if (session != null) {
            contentType = session.content.getContentType().name();
        } else {
            contentType = "unknownType";
        }
        return this.instanceId + ": " + contentType + " " + this.mContentUrl + " " + super.toString();
    }

    /** Whether a live channel plays (isLinear). */
    public final boolean isLive() {
        return isLinear();
    }

    /**
     * Returns false when no session is set, so unlike getStartTimeForPlayback it does not throw
     * before the session is assigned.
     */
    public final boolean isLinear() {
        PlaybackContext session = this.session;
        return (session == null || session.content.getContentType() != Playable.ContentType.LINEAR) ? false : true;
    }
}
