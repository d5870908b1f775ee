/*
 * Acts in two roles depending on the constructor: a resolver paired with two indices, or a holder
 * of a tracker configuration. read looks up two values through the resolver and hands them as a
 * pair to the foreground. isAllowed reports whether the given dimensions pass a size limit.
 */
package o;

public final class NetworkController implements setCustomPostPath.IconCompatParcelizer, NetworkRequestTracker {
    static {
        new ConstructorMarker((byte)0);
    }

    private final TrackerConfig trackerConfig;
    public final int secondIndex;
    public final setCustomPostPath resolver;
    public final int firstIndex;

    @Override
    public final void read(Foreground foreground, anrTracking.MediaBrowserCompatCustomActionResultReceiver receiver) {
        setCustomPostPath resolver = this.resolver;
        int first = this.firstIndex;
        int second = this.secondIndex;
        // Both lookups use the same receiver and foreground; the first index's result is passed as
        // the first argument.
        foreground.write(resolver.read(receiver, foreground, first), resolver.read(receiver, foreground, second));
    }

    public NetworkController(setCustomPostPath resolver, int first, int second) {
        this.resolver = resolver;
        this.firstIndex = first;
        this.secondIndex = second;
        this.trackerConfig = null;
    }

    /**
     * This form leaves the resolver null, so read relies on the other constructor.
     */
    public NetworkController(TrackerConfig trackerConfig) {
        this.resolver = null;
        this.firstIndex = 0;
        this.secondIndex = 0;
        this.trackerConfig = trackerConfig;
    }

    @Override
    public final boolean isAllowed() {
        return SessionController.Companion.isEnabled();
    }

    @Override
    public final boolean isAllowed(Dimensions dimensions) {
        boolean allowed;
        // Allowed only if each side is either not Fixed or Fixed above 100. For example, width
        // Fixed 100 gives false, while width Fixed 200 with a non-Fixed height gives true.
        if (!(dimensions.width instanceof ServiceProvider.Fixed) || ((ServiceProvider.Fixed)dimensions.width).value > 100) {
            if (!(dimensions.height instanceof ServiceProvider.Fixed) || ((ServiceProvider.Fixed)dimensions.height).value > 100) {
                allowed = true;
                return allowed;
            }
        }

        allowed = false;
        return allowed;
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte marker) {
            this();
        }
    }
}
