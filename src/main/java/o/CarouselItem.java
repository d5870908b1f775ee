package o;

import com.google.gson.annotations.SerializedName;

/**
 * A carousel of a page's menu: the feed that fills it ("url"), the kind of its entries
 * ("mediaType", the feed's tag), how many it shows and the address of the feed's next page, which
 * its "Show All" opens.
 */
public abstract class CarouselItem extends CarouselModel implements FeedItem, MenuSource {
    @SerializedName("url")
    public String mUrl;

    @SerializedName("mediaType")
    public String mMediaType;

    @SerializedName("maxItems")
    public int mMaxItems;

    @SerializedName("nextPageUrl")
    public String mNextPageUrl;

    @Override
    public int getMaxItems() {
        return mMaxItems;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getMediaType() {
        return mMediaType;
    }

    @Override
    public int getSize() {
        return mMaxItems;
    }

    public String getNextPageUrl() {
        return mNextPageUrl;
    }
}
