package app;

import android.os.Parcelable;

import com.bt.tve.otg.model.ImageSource;

import o.ProductType;

/** An item that a packshot tile shows: its texts, artwork, kind and flags (the cast up next is one). */
public interface DisplayItem extends Parcelable {
    String getId();

    String getStrapline();

    String getSummary();

    ImageSource getArtwork();

    String getTitle();

    String getDescription();

    String getSubtitle();

    int getType();

    ProductType getTracking();

    boolean isDow();

    boolean isPlayable();

    boolean isFeatured();

    boolean isEntitled();

    boolean isComingSoon();

    String getLabel();

    String getCallToAction();

    boolean isAdAvailable();
}
