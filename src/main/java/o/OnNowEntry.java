package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One programme of a channel's now-and-next answer (bt_get_epg_nownext), times in epoch seconds:
 * on now while the clock is between its start and end, next up before its start, stale after its
 * end.
 */
public final class OnNowEntry implements Parcelable {
    public static final Creator<OnNowEntry> CREATOR = new Creator<OnNowEntry>() {
        public OnNowEntry createFromParcel(Parcel in) {
            return new OnNowEntry(in);
        }

        public OnNowEntry[] newArray(int size) {
            return new OnNowEntry[size];
        }
    };
    @SerializedName("programId")
    public String programId;
    @SerializedName("channelNumber")
    public int channelNumber;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("endTime")
    public long endTime;

    private OnNowEntry(Parcel in) {
        programId = in.readString();
        channelNumber = in.readInt();
        title = in.readString();
        description = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
    }

    private OnNowEntry(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    /** The entry of a channel whose programme is not known: never on now, so always refreshed. */
    public static OnNowEntry noInfo(int channelNumber) {
        return new OnNowEntry(channelNumber);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public boolean isOnNow() {
        long now = now();
        return startTime <= now && now < endTime;
    }

    public boolean isNextUp() {
        return startTime > now();
    }

    public boolean isStale() {
        return endTime <= now();
    }

    @Override
    public String toString() {
        return title + " " + startTime + "-" + endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(programId);
        dest.writeInt(channelNumber);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }
}
