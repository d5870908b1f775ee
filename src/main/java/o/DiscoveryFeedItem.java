package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tve.otg.util.GsonParser;

/**
 * Built by the JSON parser, then finished in onDeserialized. Also travels as a Parcel, so the
 * parcel constructor and writeToParcel must keep the same field order.
 */
public class DiscoveryFeedItem implements Playable, Parcelable, CatalogueItem, GsonParser.PostProcessable, FeedItem, Cloneable {
    @JsonKey(name = "id")
    private String id;
    @JsonKey(name = "type")
    protected String mType;
    @JsonKey(name = "title")
    private String mTitle;
    @JsonKey(name = "strapline")
    private String mStrapline;
    @JsonKey(name = "description")
    private String mDescription;
    @JsonKey(name = "packshot")
    private String mPackshot;
    @JsonKey(name = "callToAction")
    public String mCallToAction;
    @JsonKey(name = "genres")
    private String mGenres;
    @JsonKey(name = "url")
    private String mUrl;
    @JsonKey(name = "languageString")
    protected String mLanguages;
    @JsonKey(name = "castId")
    private String mCastEntityId;
    @JsonKey(name = "isFavourite")
    public boolean mIsFavourite;
    @JsonKey(name = "isFromCWCarousel")
    public final boolean mIsFromCWCarousel;
    @JsonKey(name = "isFromFavCarousel")
    public final boolean isFromFavCarousel;
    @JsonKey(name = "isEntitled")
    private boolean mIsEntitled;
    @JsonKey(name = "callToActionType")
    private int mCTATypeOrdinal;
    @JsonKey(name = "runtime")
    private int mRuntimeSec;
    @JsonKey(name = "watchedTime")
    private int mWatchedTimeSec;
    @JsonKey(name = "percentageWatched")
    private int mPercentageWatched;
    @JsonKey(name = "pageIndex")
    private int mPageIndex;
    @JsonKey(name = "vod")
    public VodInfo mVod;
    @JsonKey(name = "anchor")
    public Anchor mAnchor;
    /**
     * Not read from JSON. onDeserialized derives it from mType, and the parcel carries it
     * directly.
     */
    public ProductType contentType;
    /**
     * Derived from mCTATypeOrdinal in onDeserialized. It stays null when the ordinal is out of
     * range.
     */
    public CallToActionType ctaType;
    @JsonKey(name = "tags")
    private String mTags;
    @JsonKey(name = "competition")
    private String mCompetition;
    @JsonKey(name = "videoId")
    private String mVideoId;
    @JsonKey(name = "dow")
    private boolean mDow;
    @JsonKey(name = "isLive")
    private boolean mIsLive;
    @JsonKey(name = "idForConvivaReporting")
    private String mIdForConvivaReporting;
    @JsonKey(name = "comingSoonDate")
    private String mComingSoonDate;
    @JsonKey(name = "comingSoon")
    protected boolean mIsComingSoon;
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
     * The carousel flags are final, so this constructor must assign them. Both start false.
     */
    protected DiscoveryFeedItem() {
        this.mIsFromCWCarousel = false;
        this.isFromFavCarousel = false;
    }

    @Override
    public final ImageRequest getPackshotImage() {
        return ImageRequest.create(ImageRequest.Source.CATALOGUE, this.mPackshot, this.mTitle, true);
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

    @Override
    public final String getPlaybackId(boolean trailer) {
        VodInfo vod = this.mVod;
        // With no vod info there is no playback or trailer id, so the result is null.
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

    @Override
    public final String getLanguages() {
        // A missing language string reads as "" rather than null.
        String languages = this.mLanguages;
        return languages == null ? "" : languages;
    }

    @Override
    public final String getGenres() {
        String genres = this.mGenres;
        return genres == null ? "" : genres;
    }

    /**
     * Refreshes this item from the stored state for its id and does nothing when none is stored.
     * contentType must already be set, because a switch on a null enum throws
     * NullPointerException.
     */
    public final void updateAnchorFromResponse() {
        ContentState state = ContentStateStore.find(this.id);
        if (state != null) {
            this.mCallToAction = state.mCallToAction;
            // Only BRAND and COLLECTION items carry an anchor. Other types take just the call to
            // action.
            switch (this.contentType) {
                case BRAND:
                case COLLECTION:
                    Anchor anchor = this.mAnchor;
                    // An existing anchor is updated in place, so holders of the same Anchor object
                    // see the new guids.
                    if (anchor != null) {
                        anchor.mSeasonGuid = state.mSeasonGuid;
                        this.mAnchor.mProgramGuid = state.mEpisodeGuid;
                        return;
                    } else {
                        // The byte argument only selects the constructor that copies episode and
                        // season guids from the state.
                        this.mAnchor = new Anchor(state, (byte) 0);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public final void onDeserialized() {
        // An unknown or missing type is logged and falls back to PROGRAM, so contentType is never
        // left null after parsing.
        if (ProductType.isValid(this.mType)) {
            this.contentType = ProductType.valueOf(this.mType);
        } else {
            com.bt.tv.common.reporting.Log.e("DiscoveryFeedItem", "Invalid product type:" + this.mType);
            this.contentType = ProductType.PROGRAM;
        }
        // Ordinals at or past the enum count are logged and leave ctaType unchanged. For example,
        // with 4 constants, ordinal 4 is rejected.
        if (this.mCTATypeOrdinal >= CallToActionType.values().length) {
            com.bt.tv.common.reporting.Log.e("DiscoveryFeedItem", "Unrecognised CTA: " + this.mCTATypeOrdinal);
        } else {
            this.ctaType = CallToActionType.values()[this.mCTATypeOrdinal];
        }
        // Runs after both types are derived, so the stores see a fully set up item.
        FavouriteStore.update(this.id, this.mIsFavourite, false);
        ContentStateStore.save(this);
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

    @Override
    public final String getDetailText() {
        return null;
    }

    /**
     * Reads must match writeToParcel one for one in order and width. A mismatch shifts every later
     * field.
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
        // Booleans travel as bytes, 1 for true and 0 for false.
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
        this.contentType = (ProductType) parcel.readSerializable();
        this.ctaType = (CallToActionType) parcel.readSerializable();
        this.mTags = parcel.readString();
        this.mCompetition = parcel.readString();
        this.isFromFavCarousel = parcel.readByte() == 1;
        this.mVideoId = parcel.readString();
        this.mDow = parcel.readByte() != 0;
        this.mIsLive = parcel.readByte() != 0;
        this.mIdForConvivaReporting = parcel.readString();
        this.mComingSoonDate = parcel.readString();
        // Written with writeInt, unlike the other flags, so it must be read with readInt.
        this.mIsComingSoon = parcel.readInt() == 1;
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
        parcel.writeInt(this.mIsComingSoon ? 1 : 0);
    }

    /**
     * Object.clone is shallow, so the copy shares mVod, mAnchor and the enums with the original.
     */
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

    @Override
    public final boolean isPlayable() {
        return true;
    }

    /**
     * Season and program guids that locate where a brand or collection item resumes.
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
        @JsonKey(name = "programGuid")
        public String mProgramGuid;
        @JsonKey(name = "seasonGuid")
        public String mSeasonGuid;

        Anchor(ContentState state, byte ignored) {
            this(state);
        }

        private Anchor(ContentState state) {
            this.mProgramGuid = state.mEpisodeGuid;
            this.mSeasonGuid = state.mSeasonGuid;
        }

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
