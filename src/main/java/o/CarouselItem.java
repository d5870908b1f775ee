package o;

import com.google.gson.annotations.SerializedName;

/**
 * A carousel of a page's menu: the feed that fills it ("url"), the kind of its entries
 * ("mediaType", the feed's tag), how many it shows, its size and the address of the feed's next
 * page, which its "Show All" opens.
 */
public abstract class CarouselItem extends Component implements FeedItem {
    @SerializedName("size")
    public String mSize;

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

    public String getNextPageUrl() {
        return mNextPageUrl;
    }
}
