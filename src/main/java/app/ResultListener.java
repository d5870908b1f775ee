package app;

/** Handed a result (app.BundledCallback, app.CollectionVisibilityObserver). */
public interface ResultListener {
    void onResult(Object result);
}
