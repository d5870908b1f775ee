/*
 * Supplies platform helpers: attaching a suppressed exception through a reflectively found
 * Throwable.addSuppressed, and creating a fallback PlatformItem. The method lookup runs once, in
 * the nested Methods class initializer, so the first addSuppressed call triggers it; when no
 * matching method exists, addSuppressed does nothing.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public class PlatformSupport {
    /**
     * The null checks sit inside the try, so their exceptions, like any from the reflective call,
     * pass through sneakyThrow unchanged.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "");
            Intrinsics.checkNotNullParameter(exception, "");
            Method method = Methods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PlatformItem createItem() {
        return (PlatformItem) new FallbackPlatformItem();
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it. The cast is erased at
     * runtime, so no RuntimeException is ever returned; the return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Looks up Throwable#addSuppressed(Throwable) reflectively; null when it is not available.
    static final class Methods {
        public static final Method addSuppressedMethod;

        private Methods() {
        }

        static {
            new Methods();
            Method[] allMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(allMethods);
            Method found = null;
            int index = 0;
            int length = allMethods.length;
            int candidateIndex = 0;
            while (true) {
                if (candidateIndex >= length) {
                    break;
                }
                Method candidate = allMethods[candidateIndex];
                // Takes the first public method with this name whose only parameter type is
                // exactly Throwable; overloads with other signatures are skipped.
                if (Intrinsics.areEqual((Object) candidate.getName(), (Object) "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "");
                    Object[] array = parameterTypes;
                    Intrinsics.checkNotNullParameter((Object) array, "");
                    if (Intrinsics.areEqual(array.length == 1 ? array[0] : null, (Object) Throwable.class)) {
                        found = candidate;
                        break;
                    }
                }
                candidateIndex++;
            }
            addSuppressedMethod = found;
            int length2 = allMethods.length;
            while (true) {
                if (index >= length2) {
                    break;
                }
                if (Intrinsics.areEqual((Object) allMethods[index].getName(), (Object) "getSuppressed")) {
                    break;
                }
                index++;
            }
        }
    }
}
