package com.bt.tve.otg.data;

import com.bt.tve.otg.model.ImageSource;
import com.google.gson.annotations.SerializedName;

import o.ProductType;

/** An item of the catalogue as a packshot shows it: its title, strapline and packshot image. */
public class Content {
    @SerializedName("id")
    protected String mId;
    @SerializedName("title")
    protected String mTitle;
    @SerializedName("strapline")
    protected String mStrapline;
    @SerializedName("packshot")
    protected String mPackshot;
    @SerializedName("isEntitled")
    protected boolean mIsEntitled;
    @SerializedName("isFavourite")
    protected boolean mIsFavourite;
    /** Not sent by the backend: the feed item's own, which the card's copy of it carries */
    public ProductType contentType;
    /** Whether a continue-watching rail shows it, so that its menu can remove it from the list */
    @SerializedName("isFromCWCarousel")
    public boolean mIsFromCWCarousel;

    public final String getId() {
        return mId;
    }

    public final String getTitle() {
        return mTitle;
    }

    public final String getStrapline() {
        return mStrapline;
    }

    /** The packshot image, titled for its view's content description */
    public ImageSource getImageSource() {
        return ImageSource.create(ImageSource.Source.PACKSHOT, mPackshot, mTitle, true);
    }

    public final boolean isEntitled() {
        return mIsEntitled;
    }

    public final boolean isFavourite() {
        return mIsFavourite;
    }

    /** A packshot's content is a catalogue item, each of which plays (as its feed item says) */
    public final boolean isPlayable() {
        return true;
    }

    @Override
    public String toString() {
        return mId + "/" + mTitle;
    }
}
