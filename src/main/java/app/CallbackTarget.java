package app;

/** Told that a result came (app.BundledCallback). */
public interface CallbackTarget {
    void notifyResult();
}
