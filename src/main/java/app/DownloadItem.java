/*
 * Holds one offline download's metadata, filled by Gson from the JSON keys on its fields and
 * passed between Android components as a Parcelable. The private Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so the two must always change together.
 * An item is identified by a key that is the download id or, when that is null, the asset GUID.
 * equals and hashCode combine that key with the resolved download status, the expiry label and the
 * watched percentage. DownloadItemDetails reads these fields to present the item, and it reaches
 * the private background URL through a static accessor.
 */
package app;

import o.DownloadRow;
import kotlin.jvm.internal.Intrinsics;

import com.bt.tve.otg.TVEApplication;

import o.DownloadStatus;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.Formatter;
import com.google.gson.annotations.SerializedName;

public final class DownloadItem implements DownloadableContent, MediaAsset, Parcelable, DownloadRow {

   /**
    * Rebuilds items from a Parcel; it is assigned in the static block below, which runs when the
    * class loads.
    */
   public static final Parcelable.Creator<DownloadItem> CREATOR;
   /**
    * May be null. getDownloadKey, getContentKey, equals and hashCode then use assetGuid instead,
    * but requireDownloadId and DownloadItemDetails.getDownloadId throw.
    */
   @SerializedName(
      value = "id"
   )
   public final String downloadId;
   @SerializedName(
      value = "title"
   )
   public final String title;
   @SerializedName(
      value = "strapline"
   )
   public final String strapline;
   @SerializedName(
      value = "packshotFS"
   )
   public final String packshotPath;
   @SerializedName(
      value = "contentUrl"
   )
   public final String contentUrl;
   @SerializedName(
      value = "hasSubtitles"
   )
   public final boolean subtitlesAvailable;
   @SerializedName(
      value = "adEnabled"
   )
   public final boolean adAvailable;
   /**
    * Raw status code. equals, hashCode and DownloadItemDetails.isDownloaded all map it through
    * DownloadStatus.fromValue first, so the mapped status decides, not the raw number.
    */
   @SerializedName(
      value = "status"
   )
   public final int status;
   @SerializedName(
      value = "state"
   )
   public final String state;
   @SerializedName(
      value = "duration"
   )
   private final int durationSec;
   /**
    * Part of equality. A null label counts the same as an empty one in both equals and hashCode.
    */
   @SerializedName(
      value = "expiry"
   )
   public final String expiryLabelInternal;
   @SerializedName(
      value = "errorCode"
   )
   public final String errorCode;
   @SerializedName(
      value = "backgroundFS"
   )
   public final String backgroundPackshotPath;
   /**
    * Private, so other classes read it only through the static getBackgroundPackshotUrl.
    */
   @SerializedName(
      value = "backgroundUrl"
   )
   private final String backgroundPackshotUrl;
   @SerializedName(
      value = "creditsCrew"
   )
   public final String crew;
   @SerializedName(
      value = "creditsCast"
   )
   public final String cast;
   @SerializedName(
      value = "genres"
   )
   public final String genres;
   @SerializedName(
      value = "year"
   )
   public final String year;
   @SerializedName(
      value = "certificate"
   )
   public final String certificate;
   @SerializedName(
      value = "description"
   )
   public final String description;
   /**
    * Seconds. getLength scales it to milliseconds.
    */
   @SerializedName(
      value = "runTime"
   )
   public final int runtimeSec;
   @SerializedName(
      value = "watchedTime"
   )
   private final int watchedTimeSec;
   /**
    * Compared exactly in equals, so a copy whose progress has moved on is not equal to the old
    * one. DownloadItemDetails.getType also returns this value.
    */
   @SerializedName(
      value = "percentageWatched"
   )
   public final int percentageWatched;
   @SerializedName(
      value = "assetType"
   )
   public final String assetType;
   @SerializedName(
      value = "assetGuid"
   )
   public final String assetGuid;
   @SerializedName(
      value = "groupItemGuid"
   )
   public final String groupItemGuid;
   @SerializedName(
      value = "seasonGuid"
   )
   public final String seasonGuid;
   @SerializedName(
      value = "seasonTitle"
   )
   final String seasonTitle;
   @SerializedName(
      value = "episodeTitle"
   )
   public final String episodeTitle;
   /**
    * Nullable when it comes from JSON. A null is written to a Parcel as 0, so a parcelled copy
    * formats a zero size instead of returning the empty string.
    */
   @SerializedName(
      value = "sizeBytes"
   )
   private final Long size;
   @SerializedName(
      value = "bbfc_description"
   )
   public final String bbfcDescription;
   /**
    * Both numbers are nullable. A null is written to a Parcel as 0 and read back as 0, not null.
    * DownloadItemDetails treats 0 as no number, so the two forms display the same way.
    */
   @SerializedName(
      value = "seasonNumber"
   )
   public final java.lang.Integer seasonNumber;
   @SerializedName(
      value = "episodeNumber"
   )
   public final java.lang.Integer episodeNumber;
   @SerializedName(
      value = "containsFlashingImages"
   )
   public final boolean containsFlashingImages;
   @SerializedName(
      value = "languageString"
   )
   public final String languages;

   static {
      new Companion((byte)0);
      CREATOR = new Parcelable.Creator() {
         public final Object createFromParcel(Parcel parcel) {
            // The Kotlin null check throws for a null parcel. The byte passed next only selects
            // the public constructor and carries no data.
            Intrinsics.checkNotNullParameter(parcel, "");
            return new DownloadItem(parcel, (byte)0);
         }

         public final Object[] newArray(int count) {
            return new DownloadItem[count];
         }
      };
   }

   /**
    * Reads the fields in exactly the order writeToParcel writes them; if one side changes and the
    * other does not, every later field is read from the wrong bytes. Title, strapline, contentUrl,
    * assetType and assetGuid must be non-null, or the check throws partway through the read.
    */
   private DownloadItem(Parcel parcel) {
      String value = parcel.readString();
      this.downloadId = value;
      value = parcel.readString();
      Intrinsics.checkNotNull(value);
      this.title = value;
      value = parcel.readString();
      Intrinsics.checkNotNull(value);
      this.strapline = value;
      value = parcel.readString();
      this.packshotPath = value;
      value = parcel.readString();
      Intrinsics.checkNotNull(value);
      this.contentUrl = value;
      // Each boolean travels as one byte, and any non-zero byte reads as true.
      byte flag = parcel.readByte();
      boolean flashing = false;
      boolean enabled;
      if(flag != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.subtitlesAvailable = enabled;
      flag = parcel.readByte();
      if(flag != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.adAvailable = enabled;
      int number = parcel.readInt();
      this.status = number;
      value = parcel.readString();
      this.state = value;
      number = parcel.readInt();
      this.durationSec = number;
      value = parcel.readString();
      this.expiryLabelInternal = value;
      value = parcel.readString();
      this.errorCode = value;
      value = parcel.readString();
      this.backgroundPackshotPath = value;
      value = parcel.readString();
      this.backgroundPackshotUrl = value;
      value = parcel.readString();
      this.crew = value;
      value = parcel.readString();
      this.cast = value;
      value = parcel.readString();
      this.genres = value;
      value = parcel.readString();
      this.year = value;
      value = parcel.readString();
      this.certificate = value;
      value = parcel.readString();
      this.description = value;
      number = parcel.readInt();
      this.runtimeSec = number;
      number = parcel.readInt();
      this.watchedTimeSec = number;
      number = parcel.readInt();
      this.percentageWatched = number;
      value = parcel.readString();
      Intrinsics.checkNotNull(value);
      this.assetType = value;
      value = parcel.readString();
      Intrinsics.checkNotNull(value);
      this.assetGuid = value;
      value = parcel.readString();
      this.groupItemGuid = value;
      value = parcel.readString();
      this.seasonGuid = value;
      value = parcel.readString();
      this.seasonTitle = value;
      value = parcel.readString();
      this.episodeTitle = value;
      // Always yields a non-null Long, which is 0 when the writer had no size.
      long sizeBytes = parcel.readLong();
      this.size = Long.valueOf(sizeBytes);
      value = parcel.readString();
      this.bbfcDescription = value;
      // These are non-null after a round trip too; a missing number arrives as 0.
      number = parcel.readInt();
      this.seasonNumber = java.lang.Integer.valueOf(number);
      number = parcel.readInt();
      this.episodeNumber = java.lang.Integer.valueOf(number);
      flag = parcel.readByte();
      if(flag != 0) {
         flashing = true;
      }

      this.containsFlashingImages = flashing;
      value = parcel.readString();
      this.languages = value;
   }

   /**
    * The marker is not read. This constructor delegates straight to the private one, and CREATOR
    * reaches it this way.
    */
   public DownloadItem(Parcel parcel, byte marker) {
      this(parcel);
   }

   /**
    * Static accessor for the private background URL, used by DownloadItemDetails.
    */
   public static final String getBackgroundPackshotUrl(DownloadItem item) {
      return item.backgroundPackshotUrl;
   }

   /**
    * 0 means the parcel holds no file descriptors.
    */
   public final int describeContents() {
      return 0;
   }

   // Falls back to the asset GUID when there is no download id.
   public final String getDownloadKey() {
      String key = this.downloadId;
      if(key == null) {
         key = this.assetGuid;
      }

      return key;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getCertificate() {
      return this.certificate;
   }

   /**
    * Fixed at OFFLINE for every item.
    */
   public final MediaAsset.Source getSource() {
      return MediaAsset.Source.OFFLINE;
   }

   /** The runtime in milliseconds, as the player's time labels show it. */
   public final int getLength() {
      // Example: a runtime of 5,400 s gives 5,400,000 ms. The int product stays exact for runtimes
      // up to 2,147,483 s.
      return this.runtimeSec * 1000;
   }

   public final int getWatchedTimeSec() {
      return this.watchedTimeSec;
   }

   public final String getFormattedSize() {
      String formatted;
      // Formatting needs a Context, which is taken from the application. With no size, nothing is
      // formatted and the result is empty.
      if(this.size != null) {
         Context context = (Context)TVEApplication.getInstance();
         long bytes = this.size.longValue();
         formatted = Formatter.formatFileSize(context, bytes);
         Intrinsics.checkNotNullExpressionValue(formatted, "");
      } else {
         formatted = "";
      }

      return formatted;
   }

   /**
    * The parameter is not read. Unlike getDownloadKey, there is no fallback: a null download id
    * makes the check throw.
    */
   @Override
   public final String requireDownloadId(boolean unusedFlag) {
      String id = this.downloadId;
      Intrinsics.checkNotNull(id);
      return id;
   }

   /**
    * Joins the id, title, content URL and raw status with a slash, for example d1/Film/c.mp4/3. A
    * null field appears as the text null.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      String part = this.downloadId;
      builder.append(part);
      builder.append('/');
      part = this.title;
      builder.append(part);
      builder.append('/');
      part = this.contentUrl;
      builder.append(part);
      builder.append('/');
      builder.append(this.status);
      return builder.toString();
   }

   /**
    * Same rule as getDownloadKey: the download id, or the asset GUID when the id is null.
    */
   public final String getContentKey() {
      String key = this.downloadId;
      if(key == null) {
         key = this.assetGuid;
      }

      return key;
   }

   /**
    * Writes the fields in the order the private constructor reads them. A null size, season number
    * or episode number is written as 0 and comes back as 0, while null strings keep their null.
    */
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "");
      String value = this.downloadId;
      parcel.writeString(value);
      value = this.title;
      parcel.writeString(value);
      value = this.strapline;
      parcel.writeString(value);
      value = this.packshotPath;
      parcel.writeString(value);
      value = this.contentUrl;
      parcel.writeString(value);
      byte flag;
      if(this.subtitlesAvailable) {
         flag = 1;
      } else {
         flag = 0;
      }

      parcel.writeByte(flag);
      if(this.adAvailable) {
         flag = 1;
      } else {
         flag = 0;
      }

      parcel.writeByte(flag);
      int number = this.status;
      parcel.writeInt(number);
      value = this.state;
      parcel.writeString(value);
      number = this.durationSec;
      parcel.writeInt(number);
      value = this.expiryLabelInternal;
      parcel.writeString(value);
      value = this.errorCode;
      parcel.writeString(value);
      value = this.backgroundPackshotPath;
      parcel.writeString(value);
      value = this.backgroundPackshotUrl;
      parcel.writeString(value);
      value = this.crew;
      parcel.writeString(value);
      value = this.cast;
      parcel.writeString(value);
      value = this.genres;
      parcel.writeString(value);
      value = this.year;
      parcel.writeString(value);
      value = this.certificate;
      parcel.writeString(value);
      value = this.description;
      parcel.writeString(value);
      number = this.runtimeSec;
      parcel.writeInt(number);
      number = this.watchedTimeSec;
      parcel.writeInt(number);
      number = this.percentageWatched;
      parcel.writeInt(number);
      value = this.assetType;
      parcel.writeString(value);
      value = this.assetGuid;
      parcel.writeString(value);
      value = this.groupItemGuid;
      parcel.writeString(value);
      value = this.seasonGuid;
      parcel.writeString(value);
      value = this.seasonTitle;
      parcel.writeString(value);
      value = this.episodeTitle;
      parcel.writeString(value);
      long sizeBytes;
      if(this.size != null) {
         sizeBytes = this.size.longValue();
      } else {
         sizeBytes = 0L;
      }

      parcel.writeLong(sizeBytes);
      value = this.bbfcDescription;
      parcel.writeString(value);
      int count;
      if(this.seasonNumber != null) {
         count = this.seasonNumber.intValue();
      } else {
         count = 0;
      }

      parcel.writeInt(count);
      if(this.episodeNumber != null) {
         count = this.episodeNumber.intValue();
      } else {
         count = 0;
      }

      parcel.writeInt(count);
      if(this.containsFlashingImages) {
         flag = 1;
      } else {
         flag = 0;
      }

      parcel.writeByte(flag);
      value = this.languages;
      parcel.writeString(value);
   }

   // Items match on key, resolved status, expiry label and watched percentage.
   public final boolean equals(Object other) {
      boolean result = false;
      // instanceof already rejects null. DownloadItem is final, so no subclass can make the
      // comparison one-sided.
      if(other != null && other instanceof DownloadItem) {
         // The same key fallback is applied to both sides, so two items with null ids and equal
         // asset GUIDs match on key.
         String key = this.downloadId;
         if(key == null) {
            key = this.assetGuid;
         }

         DownloadItem item = (DownloadItem)other;
         String otherKey = item.downloadId;
         if(otherKey == null) {
            otherKey = item.assetGuid;
         }

         if(Intrinsics.areEqual((Object)key, (Object)otherKey)) {
            // Statuses are compared after mapping through DownloadStatus.fromValue. Two raw codes
            // that resolve to the same status count as equal.
            DownloadStatus ownStatus = DownloadStatus.fromValue(this.status);
            String empty = "";
            Intrinsics.checkNotNullExpressionValue(ownStatus, "");
            DownloadStatus otherStatus = DownloadStatus.fromValue(item.status);
            Intrinsics.checkNotNullExpressionValue(otherStatus, "");
            if(ownStatus == otherStatus) {
               // A null expiry on either side is compared as the empty string, so null and an
               // empty label match.
               String expiry = this.expiryLabelInternal;
               if(expiry == null) {
                  expiry = "";
               }

               String otherExpiry = item.expiryLabelInternal;
               if(otherExpiry == null) {
                  otherExpiry = empty;
               }

               if(Intrinsics.areEqual((Object)expiry, (Object)otherExpiry) && this.percentageWatched == item.percentageWatched) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   /**
    * Combines the same four parts as equals, so equal items hash alike. The status is mapped
    * through DownloadStatus.fromValue first, and a null expiry hashes to 0, the same value the
    * empty string gives. Example: key hash 1, status hash 2, expiry hash 0 and percentage 50 give
    * ((1*31+2)*31+0)*31+50 = 31763.
    */
   public final int hashCode() {
      String key = this.downloadId;
      if(key == null) {
         key = this.assetGuid;
      }

      int keyHash = key.hashCode();
      int statusHash = DownloadStatus.fromValue(this.status).hashCode();
      String expiry = this.expiryLabelInternal;
      int expiryHash = expiry != null ? expiry.hashCode() : 0;
      return ((keyHash * 31 + statusHash) * 31 + expiryHash) * 31 + this.percentageWatched;
   }

   /**
    * Has no members; its byte constructor only forwards to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }

   /** The item as a Downloadable: app/DownloadItemDetails, under the name that app/DownloadPackshotView gives it */
   public static final class DownloadableAdapter extends DownloadItemDetails {
      public DownloadableAdapter(DownloadItem item) {
         super(item);
      }
   }

   /**
    * Wrapper for an array of items, tagged "items" ("entries" in the native download list).
    */
   public static final class ItemList {
      @SerializedName(
         value = "items",
         alternate = {"entries"}
      )
      public DownloadItem[] entries;
   }
}
