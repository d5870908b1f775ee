/*
 * Detects once, at class load, whether code runs on a real Android device. The answer is true only
 * when libcore.io.Memory loads and the Robolectric class does not.
 */
package o;

final class AndroidRuntimeCheck {
    private static final Class<?> memoryClass = findClass("libcore.io.Memory");
    private static final boolean robolectricPresent = findClass("org.robolectric.Robolectric") != null;

    @SuppressWarnings("unchecked")
    private static <T> Class<T> findClass(String className) {
        try {
            return (Class<T>) Class.forName(className);
        } catch (Throwable unused) {
            return null;
        }
    }

    static boolean isOnAndroidDevice() {
        return memoryClass != null && !robolectricPresent;
    }

    static Class<?> getMemoryClass() {
        return memoryClass;
    }
}
