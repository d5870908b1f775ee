package app;

/** Loads an image; its callbacks learn whether it loaded, with a detail. */
public final class ImageLoader {
    public interface Callback {
        void onLoadResult(boolean loaded, String detail);
    }

    public interface LoadCallback {
        void onLoadFinished(boolean success, String detail);
    }
}
