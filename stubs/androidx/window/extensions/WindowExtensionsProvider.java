// Stand-in for androidx.window.extensions (compile-only; a device provides it): this machine has no window extensions.
package androidx.window.extensions;

public class WindowExtensionsProvider {
    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("No window extensions on this device");
    }
}
