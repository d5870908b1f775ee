package app;

/**
 * Whether the app's native library failed to load on this device's ABI; set when the failure is
 * reported.
 */
public final class NativeLibraryState {
    public static volatile boolean abiFailed;

    private NativeLibraryState() {
    }
}
