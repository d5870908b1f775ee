/*
 * Holds the non-null ClassLoader that the reflective window extensions checks load classes
 * through.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class WindowExtensionsLoader {
    public final ClassLoader classLoader;

    public WindowExtensionsLoader(ClassLoader loader) {
        Intrinsics.checkNotNullParameter(loader, "");
        this.classLoader = loader;
    }
}
