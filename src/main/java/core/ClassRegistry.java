package core;

import java.util.HashMap;
import java.util.Map;

/** Run-time lookup cache of the hidden-string code. The name table is not in the source: a lookup finds nothing. */
public final class ClassRegistry {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    public static Object loadClass(int length, int offset, char key) {
        return null;
    }
}
