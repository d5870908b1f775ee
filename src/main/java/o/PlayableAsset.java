package o;

/** An asset the player plays, with what the MIS events report of it. */
public interface PlayableAsset {
    String getAssetId(boolean pip);

    String getTitle();

    String getLanguage();

    boolean isAdAvailable();

    boolean isSubtitlesAvailable();

    boolean isComingSoon();
}
