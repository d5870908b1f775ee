package o;

/**
 * Package-private callback with three no-argument notifications: prepared, ready and released.
 */
interface ReadyCallbacks {

    void onPrepared();

    void onReady();

    void onReleased();
}
