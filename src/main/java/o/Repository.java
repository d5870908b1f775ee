package o;

/** Where the download library finds the app's download client: the factory that makes it, set at the start. */
public final class Repository<T> {
    private DownloadController$ContextClientFactory clientFactory;

    public final void setClientFactory(DownloadController$ContextClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }
}
