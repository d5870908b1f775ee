package app;

import com.bt.tve.otg.data.MenuItemModel;
import com.google.gson.annotations.SerializedName;

/**
 * A menu entry that opens a carousel page; its children are the carousel's entries. Its View All
 * grid pages through the feed named by feedId.
 */
public class CarouselData extends MenuItemModel {
    @SerializedName("details")
    public Details mDetails;

    @SerializedName("feedId")
    public String mFeedId;

    @SerializedName("feedFlag")
    public boolean mFeedFlag;

    /** The version of a channel feed's data that the carousel asks for */
    @SerializedName("feedParams")
    public int mFeedParams;

    /** Drops empty slots from the children before the carousel is shown. */
    public void prepare() {
        if (mChildList != null) {
            mChildList.removeIf(entry -> entry == null);
        }
    }

    /** @return whether the carousel names no feed, so that it has nothing to show */
    public boolean hasEmptyConfig() {
        return mFeedId == null || mFeedId.isEmpty();
    }

    public String getCarouselContext() {
        return getContextId();
    }

    public Details getDetails() {
        return mDetails;
    }

    public String getFeedId() {
        return mFeedId;
    }

    public boolean getFeedFlag() {
        return mFeedFlag;
    }

    public int getFeedParams() {
        return mFeedParams;
    }

    /** The View All header of the carousel, and whether its grid has sort tabs. */
    public static class Details {
        @SerializedName("sortOrderEnabled")
        public boolean mIsSortOrderEnabled;

        @SerializedName("promoPackshotImagePath")
        public String mPromoPackshotImagePath;

        @SerializedName("iconImagePath")
        public String mIconImagePath;

        @SerializedName("description")
        public String mDescription;

        @SerializedName("trailerId")
        public String mTrailerId;

        /** A request to play the trailer of a carousel's content (TrailerPlayer). */
        public static final class PlayRequest {
            public final String contentId;
            public final String trailerId;

            public PlayRequest(String contentId, String trailerId, byte flags) {
                this.contentId = contentId;
                this.trailerId = trailerId;
            }
        }
    }
}
