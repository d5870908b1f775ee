/*
 * Holds the single PlatformSupport chosen once during class initialization: an
 * ExtendedPlatformSupport instance. Any failure while building or casting it escapes the static
 * initializer and fails class initialization.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformSupportHolder {

    public static final PlatformSupport IMPLEMENTATION;

    // Instantiates the extended implementation; a class loader mismatch is reported as ClassNotFoundException.
    static {
        try {
            Object candidate = new ExtendedPlatformSupport();
            PlatformSupport support;
            try {
                support = (PlatformSupport) candidate;
            } catch (ClassCastException e) {
                ClassLoader classLoader = candidate.getClass().getClassLoader();
                ClassLoader baseClassLoader = PlatformSupport.class.getClassLoader();
                if (!Intrinsics.areEqual(classLoader, baseClassLoader)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Instance class was loaded from a different classloader: ");
                    sb.append(classLoader);
                    sb.append(", base type classloader: ");
                    sb.append(baseClassLoader);
                    throw new ClassNotFoundException(sb.toString(), e);
                }
                throw e;
            }
            IMPLEMENTATION = support;
        } catch (Throwable thrown) {
            // Checked exceptions such as the ClassNotFoundException above leave unwrapped here;
            // the JVM then wraps any non-Error throwable from a static initializer in
            // ExceptionInInitializerError.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
