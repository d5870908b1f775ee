package o;

import com.bt.tve.otg.model.ImageSource;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of a feed shown as a packshot: whether it comes from continue watching, whose menu can remove it, and what
 * o/PackshotView shows of it (DiscoveryFeedItem's members).
 */
public abstract class Packshot {
    @SerializedName("isFromCWCarousel")
    public boolean mIsFromCWCarousel;

    public abstract String getId();

    public abstract String getTitle();

    public abstract String getStrapline();

    public abstract ImageSource getPackshotImage();

    public abstract boolean isEntitled();

    /** A deal of the week */
    public abstract boolean isDow();

    public abstract boolean isComingSoon();
}
