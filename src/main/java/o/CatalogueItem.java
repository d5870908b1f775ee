package o;

import com.bt.tve.otg.model.ImageSource;

/**
 * An entry of the catalogue as the packshots, the details and the player read it: what it is, how
 * it is shown, and what the user may do with it.
 */
public interface CatalogueItem {
    ImageSource getPackshotImage();

    boolean isEntitled();

    String getCallToAction();

    String getStrapline();

    ProductType getContentType();

    int getWatchedTimeSec();

    int getPercentageWatched();

    String getPlaybackId(boolean trailer);

    Playable.Kind getKind();

    boolean hasSubtitles();

    boolean isAdAvailable();

    boolean isDow();

    boolean isComingSoon();

    String getLanguages();

    String getGenres();

    String getTags();

    String getCompetition();

    String getDetailText();

    String getItemId();

    boolean isPlayable();
}
