/*
 * Provider that always returns one fixed event name string, through one shared instance.
 */
package o;

public final class GetPlayheadTimeMs implements PlayerStateManager10<String> {
    public static final class IconCompatParcelizer {
        public static final GetPlayheadTimeMs IconCompatParcelizer = new GetPlayheadTimeMs();
    }

    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }
}
