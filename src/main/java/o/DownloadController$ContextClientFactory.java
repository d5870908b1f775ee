package o;

/** Makes the app's download client from its source. */
final class DownloadController$ContextClientFactory {
    private final DownloadController$ContextClientSource source;

    DownloadController$ContextClientFactory(DownloadController$ContextClientSource source) {
        this.source = source;
    }
}
