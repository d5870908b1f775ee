package app;

/**
 * Loads the ads of a request's data; the callback is told once they have loaded.
 */
public interface AdsLoader {
    void load(RequestData data, AdsLoadCallback callback);
}
