/*
 * Parcelable holder for an array of ListEntry items that Gson fills from the JSON field items. The
 * parcel constructor and writeToParcel must stay symmetric, both using a typed array with
 * ListEntry.CREATOR.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class EntryList implements Parcelable {
    @SerializedName("items")
    public ListEntry[] mEntries;

    protected EntryList(Parcel in) {
        mEntries = in.createTypedArray(ListEntry.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(mEntries, flags);
    }

    /**
     * Lets Android rebuild instances from a parcel through the protected constructor.
     */
    public static final Creator<EntryList> CREATOR = new Creator<EntryList>() {
        @Override
        public EntryList createFromParcel(Parcel in) {
            return new EntryList(in);
        }

        @Override
        public EntryList[] newArray(int size) {
            return new EntryList[size];
        }
    };
}
