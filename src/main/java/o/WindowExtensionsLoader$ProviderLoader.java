/*
 * Loads the WindowExtensionsProvider class through the loader's class loader and returns it. A
 * ClassNotFoundException or any other failure escapes unwrapped instead of being caught.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WindowExtensionsLoader$ProviderLoader extends Lambda implements Producer {
    final WindowExtensionsLoader configuration;

    public WindowExtensionsLoader$ProviderLoader(WindowExtensionsLoader loader) {
        super(0);
        this.configuration = loader;
    }

    @Override // o.Producer
    public final Object invoke() {
        try {
            java.lang.Class<?> loadClass = this.configuration.classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
            Intrinsics.checkNotNullExpressionValue(loadClass, "");
            return loadClass;
        } catch (Throwable thrown) {
            // Writing throw here tells the compiler this branch never returns, while rethrow
            // actually throws the caught throwable as it is.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
