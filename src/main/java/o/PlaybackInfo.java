package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Playback data mapped from JSON. Identity comes from a per-instance counter, not from the field
 * values.
 */
public class PlaybackInfo {
    private static final String TAG = "PlaybackAuth";
    /**
     * Shared across all instances. Each new object takes the next value.
     */
    private static int instanceCounter = 0;
    @JsonField(name = "accessType")
    private String mAccessType;
    @JsonField(alternate = "accountSubtype", name = "accountSubType")
    private String mAccountSubType;
    @JsonField(name = "bufferTimeoutSecs")
    private int mBufferTimeoutSeconds;
    @JsonField(name = "channelNameForConvivaReporting")
    public String mChannelNameForConvivaReporting;
    @JsonField(name = "idForConvivaReporting")
    public String mContentIdForConviva;
    @JsonField(name = "contentUrl")
    public String mContentUrl;
    @JsonField(name = "continueWatchingInterval")
    public int mContinueWatchingInterval;
    @JsonField(name = "cid")
    public String mCorrelationId;
    @JsonField(name = "deviceId")
    public String mDeviceId;
    @JsonField(name = "format")
    public String mFormat;
    @JsonField(name = "hasDRM")
    private boolean mHasDRM;
    @JsonField(name = "licenceHeaderToken")
    private String mLicenceHeaderToken;
    @JsonField(name = "laUrl")
    public String mLicenceURLOverride;
    @JsonField(name = "sessionId")
    public String mSessionId;
    @JsonField(name = "deviceConfig")
    public DeviceConfig.Settings mSettings;
    @JsonField(name = "elapsedWatchedTime")
    protected int mStartTimeSec;
    @JsonField(name = "streamType")
    public String mStreamType;
    @JsonField(name = "channel")
    private TvChannel mTVChannel;
    @JsonField(name = "vsid")
    private String mVSID;
    @JsonField(name = "concurrencyInterval")
    public int mConcurrencyInterval = -1;
    /**
     * Assigned once at construction. It drives equals and the prefix of toString.
     */
    private final int instanceId = instanceCounter++;
    /**
     * Transient, so it is not serialized. It must be set before getStartTimeForPlayback is called.
     */
    public transient PlaybackContext session;

    public static class TvChannel extends ContentItem {
        /**
         * Required by Parcelable so the object can be rebuilt from a Parcel.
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
        @JsonField(name = "callToAction")
        private final String mCallToAction;
        @JsonField(name = "channelNumber")
        private final int mChannelNumber;
        @JsonField(name = "id")
        private final String mId;
        @JsonField(name = "logo")
        private final String mLogo;
        @JsonField(name = "logoEpg")
        private final String mLogoEpg;
        @JsonField(name = "serviceID")
        private final String mServiceId;
        @JsonField(name = "isSubscribed")
        private final boolean mSubscribed;
        @JsonField(name = "title")
        private final String mTitle;

        @Override
        public final String getId() {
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
         * Read order must match writeToParcel exactly, starting with the superclass fields.
         */
        protected TvChannel(Parcel parcel) {
            super(parcel);
            this.mId = parcel.readString();
            this.mServiceId = parcel.readString();
            this.mChannelNumber = parcel.readInt();
            this.mTitle = parcel.readString();
            this.mLogo = parcel.readString();
            this.mLogoEpg = parcel.readString();
            boolean z = false;
            // The boolean is carried as a byte. Any nonzero byte reads as true.
            if (parcel.readByte() != (byte) 0) {
                z = true;
            }
            this.mSubscribed = z;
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

    public final int getStartTimeForPlayback() {
        // A null session throws NullPointerException. Promos and trailers always start at 0, while
        // every other type resumes at mStartTimeSec.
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
        // Two instances parsed from identical JSON are still unequal. An object equals only
        // itself.
        return (obj instanceof PlaybackInfo) && this.instanceId == ((PlaybackInfo) obj).instanceId;
    }

    @Override
    public String toString() {
        String obj;
        PlaybackContext session = this.session;
        if (session != null) {
            obj = session.content.getStreamType().name();
        } else {
            obj = "unknownType";
        }
        // Gives, for example, "3: LINEAR <url> <Object.toString>", or "unknownType" when no
        // session is set.
        return this.instanceId + ": " + obj + " " + this.mContentUrl + " " + super.toString();
    }

    public final boolean isLinear() {
        PlaybackContext session = this.session;
        // Returns false when no session is attached.
        return (session == null || session.content.getStreamType() != MediaContent.StreamType.LINEAR) ? false : true;
    }
}
