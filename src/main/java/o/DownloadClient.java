package o;

/** The app's download client, as the download library's repository holds it. */
public final class DownloadClient {
}
