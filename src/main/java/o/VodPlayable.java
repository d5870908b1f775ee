/*
 * Represents a video-on-demand catalogue item whose fields are mapped to JSON names for Gson and
 * which Android can pass between components as a Parcel. Playback ids, download state and images
 * come from the inherited VOD info, images and credits, with null fallbacks where these are
 * absent. Watch progress is kept as whole seconds and drives both the resume position and the
 * remaining-time text. The parcel constructor and writeToParcel must handle the same fields in the
 * same order, after the superclass's part.
 */
package o;

import model.ContentItem;

import app.MoreLikeThisHolder;
import app.MoreLikeThisInfo;

import com.bt.tve.otg.model.ImageSource;

import android.os.Parcel;
import android.os.Parcelable;
import com.bt.tv.common.reporting.Log;
import com.google.gson.annotations.SerializedName;

public class VodPlayable extends ContentItem
  implements Downloadable, Playable, Parcelable, MoreLikeThisHolder {
  /**
   * Rebuilds instances through the parcel constructor; newArray supplies a typed VodPlayable array
   * for Parcel's array reads.
   */
  public static final Parcelable.Creator<VodPlayable> CREATOR = new Parcelable.Creator() {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      return new VodPlayable(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
      return new VodPlayable[size];
    }
  };
  
  @SerializedName("desktopUrl")
  private String mDesktopUrl;
  
  @SerializedName("credits")
  public ContentItem.Credits mCredits = null;
  
  @SerializedName("genres")
  public String mGenres = null;
  
  @SerializedName("certificate")
  public String mCertificate;
  @SerializedName("runtime")
  public int mRuntimeSec;
  @SerializedName("watchedTime")
  protected int mWatchedTimeSec;
  @SerializedName("seasonNumber")
  public int mSeasonNumber;
  @SerializedName("episodeNumber")
  private int mEpisodeNumber;
  @SerializedName("continueWatching")
  private boolean mContinueWatching;
  @SerializedName("percentageWatched")
  public int mPercentageWatched;
  @SerializedName("year")
  public String mYear;
  @SerializedName("availabilityInfo")
  public String mAvailability;
  /**
   * Set only through setTimeRemaining; being transient keeps it out of Gson, and it is never
   * written to the parcel, so it is null after unparcelling until set again.
   */
  private transient String mTimeRemaining;
  /**
   * Transient only keeps these three out of Gson; they are still written to and read from the
   * parcel.
   */
  public transient String mSubtitle;
  public transient String mShortDescription;
  public transient String mLongDescription;
  @SerializedName("expiry")
  public String mExpiry;
  /**
   * Has no JSON name, but it is carried through the parcel with the other fields.
   */
  private int mSortOrder;
  @SerializedName("bbfc_description")
  public String mBBFCDescription;
  @SerializedName("recommendations")
  private app.Recommendations mRecommendations;
  /** The reference the more-like-this rail of the details screen is fetched by; not parcelled. */
  @SerializedName("moreLikeThis")
  public MoreLikeThisInfo mMoreLikeThis;
  
  protected VodPlayable() {
  }
  
  /**
   * Reads must follow exactly the order writeToParcel writes, after the superclass has consumed
   * its own part; one shifted read misassigns every later field. The desktop URL, recommendations
   * and time-remaining text are not read, so they stay at their defaults.
   */
  protected VodPlayable(Parcel parcel) {
    super(parcel);
    mCertificate = parcel.readString();
    mRuntimeSec = parcel.readInt();
    mWatchedTimeSec = parcel.readInt();
    mSeasonNumber = parcel.readInt();
    mEpisodeNumber = parcel.readInt();
    mCredits = (ContentItem.Credits) parcel.readParcelable(ContentItem.Credits.class.getClassLoader());
    mGenres = parcel.readString();
    // The boolean travels as a single byte, with any nonzero value meaning true.
    mContinueWatching = parcel.readByte() != 0;
    mPercentageWatched = parcel.readInt();
    mYear = parcel.readString();
    mAvailability = parcel.readString();
    mSubtitle = parcel.readString();
    mShortDescription = parcel.readString();
    mLongDescription = parcel.readString();
    mExpiry = parcel.readString();
    mSortOrder = parcel.readInt();
    mBBFCDescription = parcel.readString();
  }
  
  /**
   * Returns the trailer id when flag is true and the playback GUID otherwise; returns null when
   * there is no VOD info.
   */
  @Override
  public String getVodId(boolean flag) {
    String vodId = null;
    VodInfo vod = getVod();
    if (vod != null) {
      if (flag) {
        vodId = vod.mTrailerId;
      } else {
        vodId = vod.mPlaybackGuid;
      }
    }
    return vodId;
  }
  
  @Override
  public final String getCertificate() {
    return mCertificate;
  }

  /** The age rating (the details header registers its launch with it): the certificate */
  public final String getRating() {
    return getCertificate();
  }
  
  @Override
  public Playable.ContentType getContentType() {
    return Playable.ContentType.VOD;
  }
  
  /**
   * Integer division truncates, so 2999 ms is stored as 2 s.
   */
  public final void setWatchedTimeMs(long millis) {
    mWatchedTimeSec = (int) (millis / 1000L);
  }
  
  public final app.Recommendations getRecommendations() {
    return this.mRecommendations;
  }

  /** The watched time, from the watch progress, in milliseconds; the sub-second remainder is dropped. */
  public final void setProgressMillis(int millis) {
    mWatchedTimeSec = millis / 1000;
  }

  public final int getProgressSeconds() {
    return mWatchedTimeSec;
  }

  /** The time left as text, as the watch progress gives it. */
  public final void setTimeRemaining(String timeRemaining) {
    mTimeRemaining = timeRemaining;
  }

  /** The time left as text: the watch progress's, else worked out from the watched time. */
  public final String getTimeRemaining() {
    return mTimeRemaining != null ? mTimeRemaining : getRemainingTimeText();
  }

  @Override
  public final int getWatchedTimeSec() {
    return mWatchedTimeSec;
  }

  /**
   * Widening to long before the multiply keeps large second counts from overflowing int; 90 s
   * resumes at 90000 ms.
   */
  @Override
  public final long getResumePosition() {
    return mWatchedTimeSec * 1000L;
  }
  
  @Override
  public final int getRuntimeSec() {
    return mRuntimeSec;
  }
  
  // Remaining time text; when the runtime is not usable, the total is estimated from the watched percentage.
  public final String getRemainingTimeText() {
    // When nothing has been watched, a nonzero runtime is formatted as a plain duration with no "
    // left" suffix. When the runtime is also zero, a positive percentage formats (0 * 100) /
    // percentage, and a non-positive percentage gives "".
    int i = mWatchedTimeSec;
    if (i == 0) {
      i = mRuntimeSec;
      if (i == 0) {
        int percentage = mPercentageWatched;
        if (percentage > 0) {
          return DateUtil.formatDuration((i * 100) / percentage, DateUtil.DurationFormat.DESCRIPTIVE);
        } else {
          return "";
        }
      } else {
        if (i != 0) {
          return DateUtil.formatDuration(i, DateUtil.DurationFormat.DESCRIPTIVE);
        } else {
          return null;
        }
      }
    } else {
      // Example: a runtime of 3600 with 1200 watched leaves 2400 seconds, which is formatted with
      // " left" appended.
      int remaining = mRuntimeSec - i;
      // When the runtime is missing or already passed, the total is estimated as watched * 100 /
      // percentage. For example, 1200 watched at 40 percent gives a total of 3000, so 1800 seconds
      // remain. A zero or negative percentage returns "" instead, which also avoids dividing by
      // zero.
      if (remaining <= 0) {
        int percentage = mPercentageWatched;
        if (!(percentage <= 0)) {
          remaining = (i * 100) / percentage - i;
        } else {
          return "";
        }
      }
      StringBuilder sb = new StringBuilder();
      sb.append(DateUtil.formatDuration(remaining, DateUtil.DurationFormat.DESCRIPTIVE));
      sb.append(" left");
      return sb.toString();
    }
  }
  
  @Override
  public final int getSeasonNumber() {
    return mSeasonNumber;
  }
  
  @Override
  public int getEpisodeNumber() {
    return mEpisodeNumber;
  }
  
  @Override
  public final String getGenres() {
    // Null genres become an empty string, so this getter never returns null.
    String genres = mGenres;
    if (genres == null) {
      return "";
    }
    return genres;
  }
  
  @Override
  public final int getType() {
    return mPercentageWatched;
  }
  
  @Override
  public final String getYear() {
    return mYear;
  }
  
  /**
   * A download id on the VOD info marks the item as downloaded; missing VOD info means false, as
   * it also does in isDownloadable.
   */
  @Override
  public final boolean isDownloaded() {
    if (getVod() != null && getVod().mDownloadId != null) {
      return true;
    }
    return false;
  }
  
  @Override
  public final boolean isDownloadable() {
    if (getVod() != null && getVod().mIsDownloadable) {
      return true;
    }
    return false;
  }
  
  @Override
  public final String getDownloadId() {
    // When VOD info is absent, this logs at debug level with the content id and returns null
    // instead of throwing.
    if (getVod() == null) {
      Log.d("VodPlayable", new StringBuilder("Call to get downloadId for null VOD in ").append(getId()).toString());
      return null;
    } else {
      return getVod().mDownloadId;
    }
  }
  
  /**
   * The direct-download accessors (URL, token, licence, file name) always throw
   * UnsupportedOperationException; only the download id and variant come from this class, via the
   * VOD info.
   */
  @Override
  public String getDownloadUrl() {
    throw new UnsupportedOperationException("Cannot download directly from VodPlayable");
  }
  
  @Override
  public String getDownloadToken() {
    throw new UnsupportedOperationException("Cannot download directly from VodPlayable");
  }
  
  @Override
  public final String getArtworkUrl() {
    return getArtwork().url;
  }
  
  @Override
  public final String getContentId() {
    return getId();
  }
  
  @Override
  public final String getTrackingName() {
    return getTracking().name();
  }
  
  @Override
  public String getDownloadLicense() {
    throw new UnsupportedOperationException("Cannot download directly from VodPlayable");
  }
  
  @Override
  public String getDownloadFileName() {
    throw new UnsupportedOperationException("Cannot download directly from VodPlayable");
  }
  
  @Override
  public final String getDownloadVariant() {
    VodInfo vod = getVod();
    return vod != null ? vod.mDownloadVariant : null;
  }
  
  @Override
  public final String getLongDescription() {
    return mLongDescription;
  }
  
  @Override
  public final String getTitle() {
    return mTitle;
  }

  public String getDisplayTitle() {
    return getTitle();
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The superclass writes first, matching the super(parcel) call in the parcel constructor; any
    // field added here must be read back at the same position there.
    super.writeToParcel(parcel, flags);
    parcel.writeString(mCertificate);
    parcel.writeInt(mRuntimeSec);
    parcel.writeInt(mWatchedTimeSec);
    parcel.writeInt(mSeasonNumber);
    parcel.writeInt(mEpisodeNumber);
    parcel.writeParcelable(mCredits, flags);
    parcel.writeString(mGenres);
    parcel.writeByte((byte) (mContinueWatching ? 1 : 0));
    parcel.writeInt(mPercentageWatched);
    parcel.writeString(mYear);
    parcel.writeString(mAvailability);
    parcel.writeString(mSubtitle);
    parcel.writeString(mShortDescription);
    parcel.writeString(mLongDescription);
    parcel.writeString(mExpiry);
    parcel.writeInt(mSortOrder);
    parcel.writeString(mBBFCDescription);
  }
  
  @Override
  public String toString() {
    // Prints only the id and title, e.g. VodPlayable{mId='x', mTitle='y'}.
    StringBuilder sb = new StringBuilder("VodPlayable{mId='");
    sb.append(mId);
    sb.append('\'');
    sb.append(", mTitle='");
    sb.append(mTitle);
    sb.append('\'');
    sb.append('}');
    return sb.toString();
  }
  
  @Override
  public final String getCast() {
    // Returns null when no credits are attached; getCrew follows the same rule.
    ContentItem.Credits credits = mCredits;
    String cast = null;
    if (credits != null) {
      cast = credits.mCast;
    }
    return cast;
  }
  
  @Override
  public final String getCrew() {
    ContentItem.Credits credits = mCredits;
    String crew = null;
    if (credits != null) {
      crew = credits.mCrew;
    }
    return crew;
  }
  
  @Override
  public final String getImageUrl() {
    // Always requests a catalogue image; without images, the image set passed to
    // ImageSource.create is null.
    ImageSource.Source imageType = ImageSource.Source.CATALOGUE;
    ContentItem.Images images = mImages;
    String imageSet = null;
    if (images != null) {
      imageSet = ContentItem.Images.select(images);
    }
    return ImageSource.create(imageType, imageSet, null, false).url;
  }
  
  @Override
  public final MoreLikeThisInfo getMoreLikeThis() {
    return mMoreLikeThis;
  }

  @Override
  public final String getChannelName() {
    return null;
  }
}
