/*
 * Provider that returns the shared ConvivaOfflineManager4.read instance and throws
 * NullPointerException if it is null; the nested holder keeps one provider instance.
 */
package o;

public final class GetMinBufferLengthMs implements PlayerStateManager10<ConvivaOfflineManager4> {
    public static final class write {
        public static final GetMinBufferLengthMs IconCompatParcelizer = new GetMinBufferLengthMs();
    }

    @Override
    public final Object get() {
        ConvivaOfflineManager4 manager = ConvivaOfflineManager4.read;
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return manager;
    }
}
