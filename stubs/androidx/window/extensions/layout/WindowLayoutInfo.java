// Stand-in for androidx.window.extensions (compile-only; a device provides it): a window's layout information.
package androidx.window.extensions.layout;

public class WindowLayoutInfo {
}
