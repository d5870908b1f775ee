package o;

/** An item that may be downloaded, with what the download screens and the download task read of it. */
public interface Downloadable {
    String getCertificate();

    int getWatchedTimeSec();

    int getRuntimeSec();

    int getSeasonNumber();

    int getEpisodeNumber();

    int getType();

    String getYear();

    boolean isDownloaded();

    boolean isDownloadable();

    String getDownloadId();

    String getDownloadUrl();

    String getDownloadToken();

    String getArtworkUrl();

    String getTrackingName();

    String getDownloadLicense();

    String getDownloadFileName();

    String getDownloadVariant();

    String getLongDescription();

    String getCast();

    String getCrew();

    String getChannelName();

    /** The title that a download's row shows */
    String getDisplayTitle();
}
