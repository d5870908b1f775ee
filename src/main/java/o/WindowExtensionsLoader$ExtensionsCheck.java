/*
 * Checks by reflection, through the loader's class loader, whether WindowExtensionsProvider
 * declares a usable getWindowExtensions method that returns WindowExtensions, and returns the
 * answer as a Boolean. Any failure, such as a missing class or method, propagates unchanged
 * instead of yielding false.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Lambda;

public final class WindowExtensionsLoader$ExtensionsCheck extends Lambda implements Producer {
    final WindowExtensionsLoader configuration;

    public WindowExtensionsLoader$ExtensionsCheck(WindowExtensionsLoader loader) {
        super(0);
        this.configuration = loader;
    }

    @Override // o.Producer
    public final Object invoke() {
        try {
            java.lang.Class<?> loadClass = this.configuration.classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
            Intrinsics.checkNotNullExpressionValue(loadClass, "");
            Method method = loadClass.getDeclaredMethod("getWindowExtensions", new java.lang.Class[0]);
            java.lang.Class<?> loadClass2 = this.configuration.classLoader.loadClass("androidx.window.extensions.WindowExtensions");
            Intrinsics.checkNotNullExpressionValue(loadClass2, "");
            ReflectionChecks reflectionChecks = ReflectionChecks.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(method, "");
            // Both conditions must hold: the method's return type matches the loaded
            // WindowExtensions class, and isUsable accepts the method.
            return Boolean.valueOf(ReflectionChecks.hasReturnType(method, loadClass2) && ReflectionChecks.isUsable(method));
        } catch (Throwable thrown) {
            // rethrow is declared to return RuntimeException only so this throw statement
            // type-checks. rethrow itself always throws the original throwable.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
