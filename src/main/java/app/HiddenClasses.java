package app;

import java.util.Map;

/** The hidden-string helper under the name start-up's MSAL step calls it by: ReflectionCache's. */
final class HiddenClasses {
    static final Map<Integer, Object> methodCache = ReflectionCache.methodCache;

    private HiddenClasses() {
    }

    static Object loadClass(int length, int offset, char key) {
        return ReflectionCache.loadClass(length, offset, key);
    }
}
