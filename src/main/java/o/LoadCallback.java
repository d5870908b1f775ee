package o;

/** Told when the debug panel's state has loaded. */
public interface LoadCallback {
    void onLoaded();
}
