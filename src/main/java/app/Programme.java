/*
 * Models a listings entry for one channel slot, filled by Gson and parcelled between components.
 * Placeholders built by create or createNow stand in where no listing data exists. ChannelListings
 * stamps channel number and id onto each parsed entry. onDeserialized turns the record map's
 * status text into a Recording.Status. Timing helpers use TVEApplication's adjusted clock.
 * Duration and time-range text are cached on first successful use, so later changes to mStart or
 * mEnd are not reflected.
 */
package app;

import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.TVEApplication;

import o.AndroidUtils;
import o.DateUtil;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bt.tve.otg.util.GsonParser;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class Programme implements Recordable, Parcelable, Comparable, GsonParser.PostProcessable {
    public static final Creator<Programme> CREATOR = new Creator<Programme>() {
        public final Programme createFromParcel(Parcel parcel) {
            return new Programme(parcel);
        }

        public final Programme[] newArray(int size) {
            return new Programme[size];
        }
    };
    @SerializedName(value = "channelID")
    public String mChannelID;
    /**
     * Has no JSON key. It is set by ChannelListings.getProgrammes or the placeholder constructor
     * and is not parcelled.
     */
    public int mChannelNumber;
    @SerializedName(value = "endTime")
    public Date mEnd;
    @SerializedName(value = "packshot")
    public String mPackshot;
    @SerializedName(value = "programId")
    public String mProgrammeId;
    /**
     * When set, equals compares by start time instead of programme id. getTimeRange also sets it
     * when either time is missing.
     */
    public boolean mIsPlaceholder;
    @SerializedName(value = "record")
    public Map<String, String> mRecord;
    @SerializedName(value = "startTime")
    public Date mStart;
    @SerializedName(value = "title")
    public String mTitle;
    @SerializedName(value = "wallpaper")
    public String mWallpaper;
    @SerializedName(value = "description")
    public String mDescription;
    @SerializedName(value = "catchup")
    public Catchup mCatchup;
    /**
     * Starts as UNDEFINED; onDeserialized and the Parcel constructor overwrite it.
     */
    public Recording.Status mRecordingStatus = Recording.Status.UNDEFINED;
    /**
     * A value of 0 means not yet computed, so zero-length programmes recompute on every call.
     */
    private int cachedDuration;
    private String mTimeRangeText = null;

    /** Set where the next programme's row of a packshot menu found no start or end to show */
    public boolean mNoTimeRange;
    /** Set once the programme is loaded as a channel's programme on now (o/Channel) */
    public transient boolean loaded;
    public int reserved1;
    public int reserved2;

    // Placeholder entry used when no listing data is available for a slot.
    private Programme(int channelNumber, Date start, Date end) {
        this.mProgrammeId = "";
        this.mChannelNumber = channelNumber;
        this.mTitle = "No info available";
        this.mStart = start;
        this.mEnd = end;
        this.mIsPlaceholder = true;
    }

    /**
     * Must mirror writeToParcel's order. The channel number, placeholder flag and cached values
     * are not carried, so they come back at their defaults.
     */
    private Programme(Parcel parcel) {
        this.mChannelID = parcel.readString();
        this.mTitle = parcel.readString();
        this.mStart = (Date) parcel.readSerializable();
        this.mEnd = (Date) parcel.readSerializable();
        this.mProgrammeId = parcel.readString();
        this.mCatchup = (Catchup) parcel.readParcelable(Catchup.class.getClassLoader());
        this.mPackshot = parcel.readString();
        this.mWallpaper = parcel.readString();
        // The int is an ordinal that writeToParcel wrote and is indexed straight into
        // Recording.Status.values().
        this.mRecordingStatus = Recording.Status.values()[parcel.readInt()];
        this.mRecord = AndroidUtils.readStringMap(parcel);
        this.mDescription = parcel.readString();
    }

    /**
     * Builds a placeholder starting at the adjusted now and lasting 120,000 ms, which is two
     * minutes.
     */
    public static Programme createNow(int channelNumber) {
        TVEApplication.getInstance();
        long now = TVEApplication.getInstance().getAdjustedTime();
        return new Programme(channelNumber, new Date(now), new Date(now + 120000));
    }

    public static Programme create(int channelNumber, long startMillis, long endMillis) {
        return new Programme(channelNumber, new Date(startMillis), new Date(endMillis));
    }

    /**
     * Counts as ended once the end is at or before the adjusted now, or when there is no end time.
     */
    public final boolean hasEnded() {
        Date end = this.mEnd;
        if (end != null) {
            long time = end.getTime();
            TVEApplication.getInstance();
            if (time > TVEApplication.getInstance().getAdjustedTime()) {
                return false;
            }
        }
        return true;
    }

    public final boolean isOnNow() {
        Date start = this.mStart;
        if (start != null) {
            Date end = this.mEnd;
            if (end != null) {
                TVEApplication.getInstance();
                long now = TVEApplication.getInstance().getAdjustedTime();
                return start.getTime() < now && end.getTime() > now;
            }
        }
        return false;
    }

    /**
     * Requires both times to be set even though only the start is compared. A start equal to now
     * returns false.
     */
    public final boolean startsAfterNow() {
        Date start = this.mStart;
        if (start != null) {
            Date end = this.mEnd;
            if (end != null) {
                long time = start.getTime();
                TVEApplication.getInstance();
                if (time > TVEApplication.getInstance().getAdjustedTime()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Caches the formatted text on first success. A placeholder or missing time returns "" without
     * caching and also marks the programme as a placeholder, which switches equals to start-time
     * comparison.
     */
    public final String getTimeRange() {
        if (this.mTimeRangeText == null) {
            Date start = this.mStart;
            Date end = this.mEnd;
            if (this.mIsPlaceholder || start == null || end == null) {
                this.mIsPlaceholder = true;
                return "";
            }
            this.mTimeRangeText = DateUtil.formatTimeRange(start, end, DateUtil.DateFormat.TIME_RANGE);
        }
        return this.mTimeRangeText;
    }

    /**
     * Prefers the wallpaper, falls back to the packshot, and returns ImageSource.EMPTY when
     * neither is set.
     */
    public final ImageSource getImage() {
        if (this.mWallpaper != null) {
            return ImageSource.create(ImageSource.Source.METABROADCAST, this.mWallpaper, null, true);
        }
        if (this.mPackshot != null) {
            return ImageSource.create(ImageSource.Source.METABROADCAST, this.mPackshot, null, true);
        }
        return ImageSource.EMPTY;
    }

    /**
     * The first nonzero result is kept. For example, 19:00 to 19:30 computes 1800 once and returns
     * it on later calls.
     */
    public final int getDurationSeconds() {
        if (this.cachedDuration == 0) {
            Date end = this.mEnd;
            if (end == null || this.mStart == null) {
                return 0;
            }
            this.cachedDuration = (int) ((end.getTime() - this.mStart.getTime()) / 1000);
        }
        return this.cachedDuration;
    }

    /** Zero or negative once the programme has ended. */
    public final int getSecondsToEnd() {
        return getDurationSeconds() - getElapsedSeconds();
    }

    /**
     * Adjusted now minus start, in milliseconds, divided by 1000. It is negative before the start
     * and 0 when there is no start.
     */
    public final int getElapsedSeconds() {
        if (this.mStart == null) {
            return 0;
        }
        TVEApplication.getInstance();
        return Math.round(TVEApplication.getInstance().getAdjustedTime() - this.mStart.getTime()) / 1000;
    }

    /**
     * Returns 0 for programmes under one minute or not on now. Otherwise elapsed over duration is
     * rounded and clamped to 0..100; for example, 600 s of 1800 s gives 33.
     */
    public final int getProgressPercent() {
        if (getDurationSeconds() / 60 == 0 || !isOnNow()) {
            return 0;
        }
        int percent = Math.round((((float) getElapsedSeconds()) / ((float) getDurationSeconds())) * 100.0f);
        if (percent < 0) {
            return 0;
        }
        return Math.min(percent, 100);
    }

    public final String getEventRecordId() {
        if (this.mRecord != null) {
            return this.mRecord.get("event");
        }
        return null;
    }

    public final String getSeriesRecordId() {
        if (this.mRecord != null) {
            return this.mRecord.get("series");
        }
        return null;
    }

    public final String getChannelId() {
        return this.mChannelID;
    }

    public final String getDescription() {
        return mDescription;
    }

    public final String getTitle() {
        return this.mTitle;
    }

    public final long getStartTimeSeconds() {
        return this.mStart.getTime() / 1000;
    }

    @Override
    public String getId() {
        return this.mProgrammeId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor. The status goes out as its ordinal,
     * so a null mRecordingStatus cannot be written.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mChannelID);
        parcel.writeString(this.mTitle);
        parcel.writeSerializable(this.mStart);
        parcel.writeSerializable(this.mEnd);
        parcel.writeString(this.mProgrammeId);
        parcel.writeParcelable(this.mCatchup, flags);
        parcel.writeString(this.mPackshot);
        parcel.writeString(this.mWallpaper);
        parcel.writeInt(this.mRecordingStatus.ordinal());
        AndroidUtils.writeStringMap(parcel, this.mRecord);
        parcel.writeString(this.mDescription);
    }

    public String toString() {
        return this.mTitle + "/" + this.mStart + "/" + this.mEnd;
    }

    /**
     * Orders by start time with missing starts last; for example, starts of none, 20:00 and 19:00
     * sort as 19:00, 20:00, none.
     */
    public int compareTo(Object obj) {
        Programme programme = (Programme) obj;
        Date start = this.mStart;
        Date otherStart = programme.mStart;
        if (start == null && otherStart == null) {
            return 0;
        }
        if (start == null) {
            return 1;
        }
        if (otherStart == null) {
            return -1;
        }
        return start.compareTo(otherStart);
    }

    /**
     * Placeholders match on start time and other programmes match on programme id, with the
     * comparison run on the argument's field. Non-Programme objects fall back to identity.
     */
    public boolean equals(Object obj) {
        if (obj instanceof Programme) {
            return this.mIsPlaceholder ? ((Programme) obj).mStart.equals(this.mStart) : ((Programme) obj).mProgrammeId.equals(this.mProgrammeId);
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Supplies an empty map when the JSON has no record object, so the record-id getters and this
     * status lookup work. An empty status gives UNDEFINED; otherwise the text is an index into
     * Recording.Status.values().
     */
    public final void onDeserialized() {
        if (this.mRecord == null) {
            this.mRecord = new HashMap();
        }
        String status = this.mRecord.get("recordingStatus");
        if (TextUtils.isEmpty(status)) {
            this.mRecordingStatus = Recording.Status.UNDEFINED;
        } else {
            this.mRecordingStatus = Recording.Status.values()[Integer.parseInt(status)];
        }
    }

    /**
     * The Gson target for one channel's listings. Entries may arrive under either "listings" or
     * "entries".
     */
    public static class ChannelListings {
        @SerializedName(value = "channelID")
        private String mChannelID;
        @SerializedName(value = "channelNumber")
        private int mListingChannelNumber;
        @SerializedName(value = "listings", alternate = {"entries"})
        private Programme[] mEntries;

        /**
         * Copies this listing's channel number and id into each entry on every call and returns
         * the same array, not a copy.
         */
        public final Programme[] getProgrammes() {
            for (Programme programme : this.mEntries) {
                programme.mChannelNumber = this.mListingChannelNumber;
                programme.mChannelID = this.mChannelID;
            }
            return this.mEntries;
        }
    }

    /**
     * Catch-up details for a programme, parcelled as three strings.
     */
    public static class Catchup implements Parcelable {
        public static final Creator<Catchup> CREATOR = new Creator<Catchup>() {
            public final Catchup createFromParcel(Parcel parcel) {
                return new Catchup(parcel);
            }

            public final Catchup[] newArray(int size) {
                return new Catchup[size];
            }
        };
        @SerializedName(value = "availableTo")
        private String mAvailableTo;
        @SerializedName(value = "title")
        private String mTitle;
        @SerializedName(value = "uri")
        public String mUri;

        /**
         * Reads uri, title, then availableTo, the same order writeToParcel uses.
         */
        protected Catchup(Parcel parcel) {
            this.mUri = parcel.readString();
            this.mTitle = parcel.readString();
            this.mAvailableTo = parcel.readString();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.mUri);
            parcel.writeString(this.mTitle);
            parcel.writeString(this.mAvailableTo);
        }
    }
}
