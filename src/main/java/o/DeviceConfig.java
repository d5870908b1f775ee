package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Date;

public class DeviceConfig {
    private static final String TAG = "DeviceConfig";

    /**
     * The total number of devices allowed by the user.
     */
    @SerializedName("total")
    public int mPurchasedSlots;    /**
     * Actualy, this is free slots.
     */
    @SerializedName("free")
    public int mFree;

    /**
     * Next time the user can replace a device
     */
    @SerializedName("nextAuth")
    private Date mNextAuth;

    /**
     * The registered devices.
     */
    @SerializedName("devices")
    public final ArrayList<Device> mDevices = new ArrayList();

    /**
     * true if the current device is in the list of registered devices.
     */
    @SerializedName("isCurrentDeviceRegistered")
    public boolean mIsCurrentDeviceRegistered;

    public static String getTag() {
        return TAG;
    }

    /**
     * This class is used to store information about a device that has already been added to the account.
     */
    public static class Device implements Parcelable {
        /**
         * The time this device was added to the account.
         */
        @SerializedName("authTime")
        public Date mAdded;

        @SerializedName("lastUsed")
        public Date mLastUsed;

        @SerializedName("deviceGuid")
        public String mGuid;

        @SerializedName("name")
        public String mName;

        /**
         * The icon to show for this device.
         */
        @SerializedName("icon")
        public int mIcon;

        @SerializedName("tagline")
        public String mTagline;


        /**
         * This is true if the device represented by this entry is the current device.
         */
        @SerializedName("isCurrentDevice")
        public boolean mIsCurrentDevice = false;
        /** The name a rename sends; it stays set once the rename is made. */
        public String customName;
        public String extra = null;

        /**
         * Rebuilds entries written by writeToParcel.
         */
        public static final Creator<Device> CREATOR = new Creator() {
            public Device createFromParcel(Parcel source) {
                return new Device(source);
            }

            public Device[] newArray(int size) {
                return new Device[size];
            }
        };

        public Device() {
        }

        /**
         * Reads must stay in the same order and types as writeToParcel. mLastUsed and extra are
         * not parceled, so they come back null here.
         */
        private Device(Parcel in) {
            this.mAdded = new Date(in.readLong());
            this.mGuid = in.readString();
            this.mName = in.readString();
            this.mIcon = in.readInt();
            this.mTagline = in.readString();
            this.mIsCurrentDevice = in.readByte() == 1;
        }

        /**
         * Entries match on mGuid alone, ignoring name, dates and flags. mGuid must be non-null on
         * the receiver.
         */
        public boolean equals(Object obj) {
            return obj instanceof Device && this.mGuid.equals(((Device) obj).mGuid);
        }

        public String toString() {
            return this.mGuid + "/" + this.mName;
        }

        /**
         * mAdded must be non-null here, and the field order must match the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeLong(this.mAdded.getTime());
            out.writeString(this.mGuid);
            out.writeString(this.mName);
            out.writeInt(this.mIcon);
            out.writeString(this.mTagline);
            out.writeByte((byte)(this.mIsCurrentDevice ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    public String toString() {
        return "Max:" + this.mPurchasedSlots + ", Free:" + this.mFree + ", Next Swap:" + this.mNextAuth + ", Devices:" + this.mDevices.toString();
    }

    /**
     * The number of days until the next time the user is permitted to replace a device.
     * @return The number of days until the next device replacement, or {@code 0} if there are free
     * slots, no next replacement time is known, or it is no more than five minutes away.
     */
    public final int getDaysUntilNextSwap() {
        // Any nonzero free count, negative included, means no wait is reported.
        if (this.mFree != 0) {
            return 0;
        }
        // 300000 ms is five minutes, so a swap due within five minutes counts as available now.
        if (this.mNextAuth != null && this.mNextAuth.getTime() > new Date().getTime() + 300000L) {
            // Rounds up any part day. For example, 36 hours ahead is 1.5 days and returns 2, and
            // 25 hours returns 2 as well.
            return (int)Math.ceil((this.mNextAuth.getTime() - new Date().getTime()) / 1000.0F / 60.0F / 60.0F / 24.0F);
        }
        return 0;
    }


    /**
     * Only exactly 1 is singular; 0 and negative values get "days".
     */
    public static String pluralizeDay(int daysUntilNextSwap) {
        if (daysUntilNextSwap == 1) {
            return "day";
        }
        return "days";
    }

    /** "download" for exactly 1, else "downloads", as pluralizeDay does for days. */
    public static String downloadsLabel(int count) {
        return count == 1 ? "download" : "downloads";
    }

}
