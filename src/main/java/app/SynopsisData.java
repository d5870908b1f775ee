package app;

import com.bt.tve.otg.model.ImageSource;

import o.ProductType;

/** What app.AssetSynopsisOverlayDialog shows of an asset, kept on its view so that a resume binds it again. */
final class SynopsisData {
    ProductType assetType;
    String title;
    String secondaryTitle;
    String strapline;
    String certificate;
    boolean subtitlesAvailable;
    ImageSource image;
    String cast;
    String crew;
    String description;
    String year;
    int runtimeSec;
    String genres;
    boolean adAvailable;
    boolean containsFlashingImages;
    String languages;
    String bbfcDescription;
    String downloadedLabel;
    String expiryLabel;
    boolean isEpisode;
    boolean isSeries;
    boolean entitled;
    boolean dealOfTheWeek;
    String comingSoonText;
    String availability;
}
