/*
 * Holds one page of content entries along with paging, refresh and wallpaper details, filled by
 * Gson from JSON keys and passed between Android components as a Parcelable. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them, so the two must change
 * together.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class EntryPage implements Parcelable {

   public static final Creator<EntryPage> CREATOR = new Creator() {
      public final EntryPage createFromParcel(Parcel parcel) {
         return new EntryPage(parcel);
      }
      public final EntryPage[] newArray(int count) {
         return new EntryPage[count];
      }
   };
      @SerializedName(
         value = "firstByGuidItemMissing"
      )
      public final boolean mFirstByGuidItemMissing;
      @SerializedName(
         value = "entries"
      )
      public final ContentEntry[] mEntries;
      @SerializedName(
         value = "isTransient"
      )
      public final boolean mIsTransient;
      @SerializedName(
         value = "lastGuidItem"
      )
      public final String mLastGuid;
      /**
       * Unlike the final fields above, mGetNextPage, mRefreshTime and mWallpaper can be changed
       * after construction.
       */
      @SerializedName(
         value = "getNextPage"
      )
      public boolean mGetNextPage;
      @SerializedName(
         value = "refreshTime"
      )
      public long mRefreshTime;
      @SerializedName(
         value = "wallpaperUrl"
      )
      public String mWallpaper;

   protected EntryPage(Parcel parcel) {
      byte flag = parcel.readByte();
      boolean nextPage = false;
      boolean enabled;
      if(flag != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.mFirstByGuidItemMissing = enabled;
      // Returns null when a null array was written, so mEntries can be null after a round trip as
      // well as when it comes from JSON.
      Object[] entries = parcel.createTypedArray(ContentEntry.CREATOR);
      this.mEntries = (ContentEntry[])entries;
      byte transientFlag = parcel.readByte();
      if(transientFlag != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.mIsTransient = enabled;
      this.mLastGuid = parcel.readString();
      byte pageFlag = parcel.readByte();
      // Tested with == 1 rather than != 0. writeToParcel only writes 0 or 1, so both tests agree
      // for data it wrote.
      if(pageFlag == 1) {
         nextPage = true;
      }

      this.mGetNextPage = nextPage;
      long refreshTime = parcel.readLong();
      this.mRefreshTime = refreshTime;
      this.mWallpaper = parcel.readString();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      byte flag;
      if(this.mFirstByGuidItemMissing) {
         flag = 1;
      } else {
         flag = 0;
      }

      parcel.writeByte(flag);
      ContentEntry[] entries = this.mEntries;
      // The flags are passed on to each ContentEntry's own writeToParcel.
      parcel.writeTypedArray(entries, flags);
      if(this.mIsTransient) {
         flag = 1;
      } else {
         flag = 0;
      }

      parcel.writeByte(flag);
      String lastGuid = this.mLastGuid;
      parcel.writeString(lastGuid);
      byte pageFlag;
      if(this.mGetNextPage) {
         pageFlag = 1;
      } else {
         pageFlag = 0;
      }

      parcel.writeByte(pageFlag);
      long refreshTime = this.mRefreshTime;
      parcel.writeLong(refreshTime);
      String wallpaper = this.mWallpaper;
      parcel.writeString(wallpaper);
   }

   public int describeContents() {
      return 0;
   }
}
