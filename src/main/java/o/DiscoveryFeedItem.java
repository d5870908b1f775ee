/*
 * Represents one discovery-feed entry that Gson fills from JSON, and that can be passed between
 * Android components as a Parcelable. After Gson fills the fields, onDeserialized turns the raw
 * type string and call-to-action ordinal into enums, then hands the item to the favourites and
 * watch-progress stores. updateAnchorFromResponse later reads back the stored watch state for this
 * id to refresh the call-to-action text and, for brands and collections, the resume anchor. The
 * Parcel constructor and writeToParcel must keep an identical field order, because the parcel
 * format carries no field names.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tve.otg.util.GsonParser;
import com.bt.tve.otg.model.ImageSource;
import com.google.gson.annotations.SerializedName;

import app.WatchProgressNotifier;

public class DiscoveryFeedItem extends Packshot implements Playable, Parcelable, CatalogueItem, GsonParser.PostProcessable, FeedEntry, PackshotItem, Cloneable {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    protected String mType;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("strapline")
    private String mStrapline;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("packshot")
    private String mPackshot;
    @SerializedName("callToAction")
    public String mCallToAction;
    @SerializedName("genres")
    private String mGenres;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("languageString")
    protected String mLanguages;
    @SerializedName("castId")
    private String mCastEntityId;
    @SerializedName("isFavourite")
    public boolean mIsFavourite;
    /**
     * Final, so every constructor must assign it: the no-arg constructor sets false and the Parcel
     * constructor reads it.
     */
    @SerializedName("isFromFavCarousel")
    public final boolean isFromFavCarousel;
    @SerializedName("isEntitled")
    private boolean mIsEntitled;
    /**
     * Raw index into CallToActionType.values(); it is only turned into ctaType when it is in
     * range.
     */
    @SerializedName("callToActionType")
    private int mCTATypeOrdinal;
    @SerializedName("runtime")
    private int mRuntimeSec;
    @SerializedName("watchedTime")
    private int mWatchedTimeSec;
    @SerializedName("percentageWatched")
    private int mPercentageWatched;
    @SerializedName("pageIndex")
    private int mPageIndex;
    @SerializedName("vod")
    public VodInfo mVod;
    @SerializedName("anchor")
    public Anchor mAnchor;
    public ProductType contentType;
    public CallToActionType ctaType;
    @SerializedName("tags")
    private String mTags;
    @SerializedName("competition")
    private String mCompetition;
    @SerializedName("videoId")
    private String mVideoId;
    @SerializedName("dow")
    private boolean mDow;
    @SerializedName("isLive")
    private boolean mIsLive;
    @SerializedName("idForConvivaReporting")
    private String mIdForConvivaReporting;
    @SerializedName("comingSoonDate")
    private String mComingSoonDate;
    @SerializedName("comingSoon")
    protected boolean mIsComingSoon;
    /**
     * Android uses this to rebuild items, so each parcel read goes through the Parcel constructor,
     * not onDeserialized.
     */
    public static final Parcelable.Creator<DiscoveryFeedItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new DiscoveryFeedItem(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new DiscoveryFeedItem[size];
        }
    };

    /**
     * Starts both carousel flags as false; any other field keeps its Java default until set.
     */
    protected DiscoveryFeedItem() {
        this.mIsFromCWCarousel = false;
        this.isFromFavCarousel = false;
    }

    @Override
    public final ImageSource getPackshotImage() {
        return ImageSource.create(ImageSource.Source.CATALOGUE, this.mPackshot, this.mTitle, true);
    }

    @Override
    public final boolean isEntitled() {
        return this.mIsEntitled;
    }

    @Override
    public final String getCallToAction() {
        return this.mCallToAction;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getTitle() {
        return this.mTitle;
    }

    @Override
    public final String getStrapline() {
        return this.mStrapline;
    }

    @Override
    public final ProductType getContentType() {
        return this.contentType;
    }

    public final String getProductType() {
        return this.mType;
    }

    @Override
    public final int getWatchedTimeSec() {
        return this.mWatchedTimeSec;
    }

    @Override
    public final int getPercentageWatched() {
        return this.mPercentageWatched;
    }

    public String toString() {
        return this.id + "/" + this.mTitle;
    }

    @Override
    public final String getContentId() {
        return this.id;
    }

    /**
     * Gives null when the item has no VOD block, so callers must check for it; otherwise the flag
     * picks the trailer id or the main playback guid.
     */
    @Override
    public final String getPlaybackId(boolean trailer) {
        VodInfo vod = this.mVod;
        if (vod == null) {
            return null;
        }
        return trailer ? vod.mTrailerId : vod.mPlaybackGuid;
    }

    @Override
    public final Playable.Kind getKind() {
        return Playable.Kind.VOD;
    }

    @Override
    public final Playable.ContentType getPlayableType() {
        return Playable.ContentType.VOD;
    }

    @Override
    public final boolean hasSubtitles() {
        VodInfo vod = this.mVod;
        return vod != null && vod.subtitlesAvailable;
    }

    @Override
    public final boolean isAdAvailable() {
        VodInfo vod = this.mVod;
        return vod != null && vod.mAdAvailable;
    }

    @Override
    public final boolean isDow() {
        return this.mDow;
    }

    @Override
    public final boolean isComingSoon() {
        return this.mIsComingSoon;
    }

    /**
     * Gives an empty string instead of null, so callers can concatenate or test length directly;
     * getGenres, getTags and getCompetition follow the same rule.
     */
    @Override
    public final String getLanguages() {
        String languages = this.mLanguages;
        return languages == null ? "" : languages;
    }

    @Override
    public final String getGenres() {
        String genres = this.mGenres;
        return genres == null ? "" : genres;
    }

    /**
     * Does nothing when no watch state is stored for this id. Otherwise the call-to-action text is
     * replaced for every content type. Only BRAND and COLLECTION items also get their anchor
     * pointed at the stored season and episode. contentType must already be set, because a switch
     * on a null enum throws NullPointerException.
     */
    public final void updateAnchorFromResponse() {
        EpisodeItemEntry state = WatchProgressNotifier.get(this.id);
        if (state != null) {
            this.mCallToAction = state.mCallToAction;
            switch (this.contentType) {
                case BRAND:
                case COLLECTION:
                    Anchor anchor = this.mAnchor;
                    if (anchor != null) {
                        // Changes an existing anchor in place, so anything else holding this
                        // Anchor sees the new guids.
                        anchor.mSeasonGuid = state.mSeasonGuid;
                        this.mAnchor.mProgramGuid = state.mEpisodeGuid;
                        return;
                    } else {
                        // The byte argument only selects the package-visible constructor; its
                        // value is ignored.
                        this.mAnchor = new Anchor(state, (byte) 0);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    /**
     * Order matters: the enums are set first, so the favourites and watch-progress stores receive
     * an item whose contentType is already filled.
     */
    @Override
    public final void onDeserialized() {
        // Any type string that fails isValid is logged and treated as PROGRAM, so contentType is
        // never left null on this path.
        if (ProductType.isValid(this.mType)) {
            this.contentType = ProductType.valueOf(this.mType);
        } else {
            com.bt.tv.common.reporting.Log.e("DiscoveryFeedItem", "Invalid product type:" + this.mType);
            this.contentType = ProductType.PROGRAM;
        }
        // With, say, four constants, ordinal 4 or above is only logged and ctaType keeps its
        // previous value, which is null for a new item.
        if (this.mCTATypeOrdinal >= CallToActionType.values().length) {
            com.bt.tv.common.reporting.Log.e("DiscoveryFeedItem", "Unrecognised CTA: " + this.mCTATypeOrdinal);
        } else {
            this.ctaType = CallToActionType.values()[this.mCTATypeOrdinal];
        }
        // Copies the favourite flag from the server response into the shared favourites state,
        // keyed by item id.
        FavouritesManager.setFavourite(this.id, this.mIsFavourite, false);
        WatchProgressNotifier.update(this);
    }

    @Override
    public final String getTags() {
        String tags = this.mTags;
        return tags == null ? "" : tags;
    }

    @Override
    public final String getCompetition() {
        String competition = this.mCompetition;
        return competition == null ? "" : competition;
    }

    /**
     * Always null; feed items have no detail line.
     */
    @Override
    public final String getDetailText() {
        return null;
    }

    /**
     * Reads in exactly the order that writeToParcel writes. A field added to one method must be
     * added at the same position in the other, or every later read is shifted.
     */
    protected DiscoveryFeedItem(Parcel parcel) {
        this.id = parcel.readString();
        this.mType = parcel.readString();
        this.mTitle = parcel.readString();
        this.mStrapline = parcel.readString();
        this.mDescription = parcel.readString();
        this.mPackshot = parcel.readString();
        this.mCallToAction = parcel.readString();
        this.mGenres = parcel.readString();
        this.mUrl = parcel.readString();
        this.mCastEntityId = parcel.readString();
        this.mIsFavourite = parcel.readByte() == 1;
        this.mIsEntitled = parcel.readByte() == 1;
        this.mIsFromCWCarousel = parcel.readByte() == 1;
        this.mCTATypeOrdinal = parcel.readInt();
        this.mRuntimeSec = parcel.readInt();
        this.mWatchedTimeSec = parcel.readInt();
        this.mPercentageWatched = parcel.readInt();
        this.mPageIndex = parcel.readInt();
        this.mVod = (VodInfo) parcel.readParcelable(VodInfo.class.getClassLoader());
        this.mAnchor = (Anchor) parcel.readParcelable(Anchor.class.getClassLoader());
        // The enums travel as Serializable values, so a null contentType or ctaType comes back as
        // null.
        this.contentType = (ProductType) parcel.readSerializable();
        this.ctaType = (CallToActionType) parcel.readSerializable();
        this.mTags = parcel.readString();
        this.mCompetition = parcel.readString();
        this.isFromFavCarousel = parcel.readByte() == 1;
        this.mVideoId = parcel.readString();
        // Testing != 0 here and == 1 elsewhere gives the same result, because the writer only ever
        // emits 0 or 1.
        this.mDow = parcel.readByte() != 0;
        this.mIsLive = parcel.readByte() != 0;
        this.mIdForConvivaReporting = parcel.readString();
        this.mComingSoonDate = parcel.readString();
        // Read as a four-byte int, unlike the other booleans, to match the writeInt on the writer
        // side.
        this.mIsComingSoon = parcel.readInt() == 1;
        this.mLanguages = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.mType);
        parcel.writeString(this.mTitle);
        parcel.writeString(this.mStrapline);
        parcel.writeString(this.mDescription);
        parcel.writeString(this.mPackshot);
        parcel.writeString(this.mCallToAction);
        parcel.writeString(this.mGenres);
        parcel.writeString(this.mUrl);
        parcel.writeString(this.mCastEntityId);
        parcel.writeByte(this.mIsFavourite ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.mIsEntitled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.mIsFromCWCarousel ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.mCTATypeOrdinal);
        parcel.writeInt(this.mRuntimeSec);
        parcel.writeInt(this.mWatchedTimeSec);
        parcel.writeInt(this.mPercentageWatched);
        parcel.writeInt(this.mPageIndex);
        // mVod and mAnchor may be null; the parcel records the null and readParcelable returns
        // null for it.
        parcel.writeParcelable(this.mVod, flags);
        parcel.writeParcelable(this.mAnchor, flags);
        parcel.writeSerializable(this.contentType);
        parcel.writeSerializable(this.ctaType);
        parcel.writeString(this.mTags);
        parcel.writeString(this.mCompetition);
        parcel.writeByte(this.isFromFavCarousel ? (byte) 1 : (byte) 0);
        parcel.writeString(this.mVideoId);
        parcel.writeByte(this.mDow ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.mIsLive ? (byte) 1 : (byte) 0);
        parcel.writeString(this.mIdForConvivaReporting);
        parcel.writeString(this.mComingSoonDate);
        // Written as an int, not a byte; changing one side alone breaks the read of mLanguages
        // that follows.
        parcel.writeInt(this.mIsComingSoon ? 1 : 0);
        parcel.writeString(this.mLanguages);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final String getItemId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Always true; every feed item is treated as VOD content by getKind and getPlayableType.
     */
    @Override
    public final boolean isPlayable() {
        return true;
    }

    /**
     * Resume target inside a brand or collection, given by a season guid and a program guid. It is
     * filled from JSON, from stored watch state or from a parcel.
     */
    public static class Anchor implements Parcelable {
        public static final Parcelable.Creator<Anchor> CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new Anchor(parcel);
            }

            @Override
            public final Object[] newArray(int size) {
                return new Anchor[size];
            }
        };
        @SerializedName("programGuid")
        public String mProgramGuid;
        @SerializedName("seasonGuid")
        public String mSeasonGuid;

        /**
         * Package-visible entry point that forwards to the private constructor; the byte is never
         * read.
         */
        Anchor(EpisodeItemEntry state, byte ignored) {
            this(state);
        }

        private Anchor(EpisodeItemEntry state) {
            this.mProgramGuid = state.mEpisodeGuid;
            this.mSeasonGuid = state.mSeasonGuid;
        }

        /**
         * Field order must match writeToParcel below: program guid first, then season guid.
         */
        protected Anchor(Parcel parcel) {
            this.mProgramGuid = parcel.readString();
            this.mSeasonGuid = parcel.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.mProgramGuid);
            parcel.writeString(this.mSeasonGuid);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
