package model;

import com.bt.tve.otg.model.ImageSource;
import android.os.Parcelable;

import o.ProductType;

/**
 * Read-only view of a catalogue entry that implementations also pass through Parcels.
 */
public interface ContentItem extends Parcelable {
   boolean isAdAvailable();

   String getCallToAction();

   String getSubtitle();

   String getId();

   ImageSource getArtwork();

   ProductType getTracking();

   String getStrapline();

   String getSummary();

   String getTitle();

   boolean isComingSoon();

   boolean isDow();

   String getLanguages();

   boolean isSubtitlesAvailable();

   boolean isEntitled();

   String getGenres();

   int getType();

   boolean isPlayable();
}
