/*
 * An abstract playable content item whose fields Gson fills from JSON or a Parcel rebuilds, and
 * whose getters answer questions about playback, artwork and display. After Gson parsing,
 * onDeserialized must run: it turns the stored call-to-action ordinal into mCtaType and hands the
 * favourite flag to FavouritesManager, which isFavourite then reads. Most playback answers come
 * from the optional VodInfo, and each of those getters treats a missing VodInfo as false or null.
 * Subclasses override hooks such as getGenres, getRank, getType, getSubtitle and
 * getResumePosition, whose defaults here are empty or zero. Credits and Images are small
 * parcelable holders for nested JSON.
 */
package model;

import com.bt.tve.otg.model.ImageSource;
import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tve.otg.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import o.CallToActionType;
import o.FavouritesManager;
import o.FeedItem;
import o.ProductType;
import o.VodInfo;
import o.Playable;

public abstract class ContentItem implements Playable, Parcelable, GsonParser.PostProcessable, FeedItem {
   /**
    * Read only in onDeserialized, to seed FavouritesManager; it is not written to a parcel.
    */
   @SerializedName("isFavourite")
   private boolean mIsFavourite;
   @SerializedName("strapline")
   protected String mStrapline;
   @SerializedName("dow")
   public boolean mDow;
   @SerializedName("comingSoon")
   protected boolean mIsComingSoon;
   @SerializedName("audioType")
   protected String mAudioType;
   @SerializedName("callToAction")
   public String mCallToAction;
   @SerializedName("castId")
   protected String mCastEntityId;
   @SerializedName("packshot")
   public String mPackshot;
   @SerializedName("isEntitled")
   protected boolean mIsEntitled;
   @SerializedName("vod")
   protected VodInfo mVod;
   /**
    * Derived from mCTATypeOrdinal in onDeserialized or read back from a parcel; writeToParcel
    * calls ordinal() on it, so a Gson-built item must go through onDeserialized before it is
    * parcelled.
    */
   public CallToActionType mCtaType;
   @SerializedName("id")
   protected String mId;
   /**
    * Transient, so Gson's default setup skips it, and writeToParcel does not store it, so a
    * parcelled copy comes back with null tracking until setTracking is called.
    */
   public transient ProductType mTracking;
   @SerializedName("images")
   public ContentItem.Images mImages;
   @SerializedName("description")
   protected String mDescription;
   @SerializedName("containsFlashingImages")
   protected boolean mContainsFlashingImages;
   @SerializedName("languageString")
   protected String mLanguages;
   @SerializedName("comingSoonDate")
   protected String mComingSoonDate;
   @SerializedName("title")
   public String mTitle;
   /**
    * An index into CallToActionType.values(), resolved by onDeserialized.
    */
   @SerializedName("callToActionType")
   protected int mCTATypeOrdinal;

   /**
    * Gson-built instances start empty here and get their fields by reflection.
    */
   protected ContentItem() {
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final String getCallToAction() {
      return this.mCallToAction;
   }

   /** Nothing to offer on the call-to-action button: neither its label nor a VOD action. */
   public final boolean isCallToActionHidden() {
      return this.mCallToAction == null && getVodAction() == null;
   }

   public String getId() {
      return this.mId;
   }

   public String getTitle() {
      return this.mTitle;
   }

   protected ContentItem(Parcel parcel) {
      // Reads fields in exactly the order writeToParcel writes them; a change to one side must be
      // mirrored on the other, or every later field reads the wrong data.
      this.mId = parcel.readString();
      this.mTitle = parcel.readString();
      this.mDescription = parcel.readString();
      this.mCallToAction = parcel.readString();
      // Turns the stored ordinal back into the enum; an ordinal past the last constant throws
      // ArrayIndexOutOfBoundsException.
      this.mCtaType = CallToActionType.values()[parcel.readInt()];
      this.mStrapline = parcel.readString();
      // Nested parcelables are read with their own class loaders so Android can find their
      // CREATOR.
      this.mImages = (ContentItem.Images)parcel.readParcelable(Images.class.getClassLoader());
      this.mVod = (VodInfo)parcel.readParcelable(VodInfo.class.getClassLoader());
      // Entitlement travels as an int compared with 1, the other flags as bytes compared with 0.
      this.mIsEntitled = parcel.readInt() == 1;
      this.mDow = parcel.readByte() != 0;
      this.mCastEntityId = parcel.readString();
      this.mContainsFlashingImages = parcel.readByte() != 0;
      this.mLanguages = parcel.readString();
      this.mAudioType = parcel.readString();
      this.mComingSoonDate = parcel.readString();
      this.mIsComingSoon = parcel.readByte() != 0;
   }

   public final ImageSource getArtwork() {
      // Artwork here always comes from the catalogue source and passes the title alongside the
      // packshot.
      ImageSource.Source source = ImageSource.Source.CATALOGUE;
      ContentItem.Images images = this.mImages;
      String packshot;
      // When an Images object is present its packshot is used even if null; the top-level packshot
      // is the fallback only when images is null.
      if (images != null) {
         packshot = images.mPackshot;
      } else {
         packshot = this.mPackshot;
      }

      return ImageSource.create(source, packshot, this.mTitle, true);
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.mId);
      parcel.writeString(this.mTitle);
      parcel.writeString(this.mDescription);
      parcel.writeString(this.mCallToAction);
      parcel.writeInt(this.mCtaType.ordinal());
      parcel.writeString(this.mStrapline);
      parcel.writeParcelable(this.mImages, flags);
      parcel.writeParcelable(this.mVod, flags);
      parcel.writeInt(this.mIsEntitled ? 1 : 0);
      parcel.writeByte((byte)(this.mDow ? 1 : 0));
      parcel.writeString(this.mCastEntityId);
      parcel.writeByte((byte)(this.mContainsFlashingImages ? 1 : 0));
      parcel.writeString(this.mLanguages);
      parcel.writeString(this.mAudioType);
      parcel.writeString(this.mComingSoonDate);
      parcel.writeByte((byte)(this.mIsComingSoon ? 1 : 0));
   }

   @Override
   public String getContentId() {
      return this.mId;
   }

   /** Its id, or its trailer's when the trailer is what plays. */
   public final String getContentId(boolean trailer) {
      // With trailer true this is the VOD trailer id, null when there is no VodInfo; otherwise the
      // item's own id, not the playback guid.
      return trailer ? getVodId(true) : getContentId();
   }

   public final VodInfo getVod() {
      return this.mVod;
   }

   public final boolean hasTrailer() {
      VodInfo vod = this.mVod;
      boolean result;
      if (vod != null && vod.mHasTrailer) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /** Where a play of the item resumes, in ms: an on-demand item's watched time; 0 for the others. */
   public long getResumePosition() {
      return 0L;
   }

   public Playable.ContentType getContentType() {
      return Playable.ContentType.VOD;
   }

   @Override
   public final Playable.ContentType getPlayableType() {
      // Delegates to getContentType, so subclasses change the playable type by overriding that
      // instead.
      return getContentType();
   }

   public final VodInfo.Action getVodAction() {
      VodInfo vod = this.mVod;
      VodInfo.Action action;
      if (vod == null) {
         action = null;
      } else {
         action = vod.mCallToAction;
      }

      return action;
   }

   public final boolean isSubtitlesAvailable() {
      VodInfo vod = this.mVod;
      boolean result;
      if (vod != null && vod.subtitlesAvailable) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isAdAvailable() {
      VodInfo vod = this.mVod;
      boolean result;
      if (vod != null && vod.mAdAvailable) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isEntitled() {
      return this.mIsEntitled;
   }

   public final boolean isDow() {
      return this.mDow;
   }

   // Stores the parsed favourite flag and resolves the call-to-action type from its ordinal.
   @Override
   public void onDeserialized() {
      // Favourite state lives in FavouritesManager under the id, and isFavourite reads it from there
      // rather than from this field.
      FavouritesManager.setFavourite(this.mId, this.mIsFavourite, false);
      // Must run before writeToParcel; the same range rule as in the parcel constructor applies,
      // e.g. ordinal 0 yields the first constant.
      this.mCtaType = CallToActionType.values()[this.mCTATypeOrdinal];
   }

   /** The age rating; null for an item that carries none (a programme's is its own). */
   public String getCertificate() {
      return null;
   }

   public final String getDescription() {
      return this.mDescription;
   }

   public final boolean isFavourite() {
      return FavouritesManager.isFavourite(this.mId);
   }

   public String getImageUrl() {
      return null;
   }

   public final boolean containsFlashingImages() {
      return this.mContainsFlashingImages;
   }

   public final String getAudioType() {
      return this.mAudioType;
   }

   public final String getLanguages() {
      return this.mLanguages;
   }

   public String getSubtitle() {
      // An empty string rather than null by default.
      return "";
   }

   public final String getComingSoonDate() {
      return this.mComingSoonDate;
   }

   /** The coming-soon text (its date) of an item that is coming soon; null for one that is not */
   public final String getComingSoonText() {
      return this.mIsComingSoon ? this.mComingSoonDate : null;
   }

   public final boolean isComingSoon() {
      return this.mIsComingSoon;
   }

   public String getGenres() {
      return "";
   }

   public ProductType getTracking() {
      return this.mTracking;
   }

   public String getSummary() {
      return "";
   }

   /**
    * Picks the trailer id or the playback guid from VodInfo; overridable, unlike findStream, which
    * makes the same choice.
    */
   public String getVodId(boolean trailer) {
      VodInfo vod = this.mVod;
      String vodId;
      if (vod != null) {
         if (trailer) {
            vodId = vod.mTrailerId;
         } else {
            vodId = vod.mPlaybackGuid;
         }
      } else {
         vodId = null;
      }

      return vodId;
   }

   public final String getStrapline() {
      return this.mStrapline;
   }

   public final void setTracking(ProductType tracking) {
      this.mTracking = tracking;
   }

   public boolean isPlayable() {
      // Every item is playable by default; a subclass may say otherwise.
      return true;
   }

   /** What a download of this item shows under its title; the strapline unless a kind says otherwise. */
   public String getDownloadStrapline() {
      return this.mStrapline;
   }

   public String getDownloadTitle() {
      return this.getTitle();
   }

   public String getDownloadImage() {
      // Null unless a subclass overrides getImageUrl.
      return this.getImageUrl();
   }

   public String getDownloadArtwork() {
      // Uses the url of the artwork built by getArtwork, so it follows the same
      // images-then-packshot choice.
      return this.getArtwork().url;
   }

   /** The line under the title in a list; longFormat asks for the longer form where a kind has one. */
   public String getDisplaySubtitle(boolean longFormat) {
      return this.getSubtitle();
   }

   /** The place of the item in a ranked list; 0 when the kind has no rank. */
   public int getRank() {
      return 0;
   }

   public int getType() {
      return 0;
   }

   /** The id of the stream to play, the trailer's when asked for; null when the item has none. */
   public final String findStream(boolean trailer) {
      if (this.mVod == null) {
         return null;
      }
      // Same choice as the base getVodId, but final, so an override of getVodId does not change
      // it.
      return trailer ? this.mVod.mTrailerId : this.mVod.mPlaybackGuid;
   }

   /**
    * Cast and crew text, parcelled in that order.
    */
   public static class Credits implements Parcelable {
      public static final Creator<ContentItem.Credits> CREATOR = new Creator() {
         @Override
         public final Object createFromParcel(Parcel parcel) {
            return new ContentItem.Credits(parcel);
         }

         @Override
         public final Object[] newArray(int size) {
            return new ContentItem.Credits[size];
         }
      };
      @SerializedName("cast")
      public final String mCast;
      @SerializedName("crew")
      public final String mCrew;

      @Override
      public int describeContents() {
         return 0;
      }

      protected Credits(Parcel parcel) {
         this.mCast = parcel.readString();
         this.mCrew = parcel.readString();
      }

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         parcel.writeString(this.mCast);
         parcel.writeString(this.mCrew);
      }
   }

   /**
    * Background and packshot image references, parcelled background first.
    */
   public static class Images implements Parcelable {
      public static final Creator<ContentItem.Images> CREATOR = new Creator() {
         @Override
         public final Object createFromParcel(Parcel parcel) {
            return new ContentItem.Images(parcel);
         }

         @Override
         public final Object[] newArray(int size) {
            return new ContentItem.Images[size];
         }
      };
      @SerializedName("background")
      private final String mBackground;
      @SerializedName("packshot")
      private final String mPackshot;

      @Override
      public int describeContents() {
         return 0;
      }

      protected Images(Parcel parcel) {
         this.mBackground = parcel.readString();
         this.mPackshot = parcel.readString();
      }

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         parcel.writeString(this.mBackground);
         parcel.writeString(this.mPackshot);
      }

      public static String getBackground(ContentItem.Images images) {
         // Like select, it needs a non-null images argument.
         return images.mBackground;
      }

      /** The packshot, the image that stands for the content. Passing null throws NullPointerException. */
      public static String select(ContentItem.Images images) {
         return images.mPackshot;
      }
   }
}
