package app;

/**
 * The base of the platform's location manager (app.AmazonLocationManager) under the names that it uses: it starts with a
 * location request, and its release is the manager's stop.
 */
public abstract class BaseLocationManager extends LocationManagerBase {
    protected BaseLocationManager(com.bt.tve.otg.location.LocationChecker owner) {
        super(owner);
    }

    public abstract void requestLocation();

    @Override
    public final void start() {
        requestLocation();
    }

    public void release() {
        super.stop();
    }

    @Override
    public final void stop() {
        release();
    }

    protected final void onLocationUnavailable() {
        onNoLocation();
    }
}
