/*
 * Keeps a lazily filled map of per-feature version tables, guarded by the class lock; only the app
 * update table is ever built, and it holds a single java entry.
 */
package o;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class PlayCoreVersions {
    private static final Map<String, Map<String, Integer>> VERSIONS;

    static {
        String[] names = new String[]{"app_update", "review"};
        new HashSet(Arrays.asList(names));
        names = new String[]{"native", "unity"};
        new HashSet(Arrays.asList(names));
        VERSIONS = new HashMap();
        new TaggedLogger("PlayCoreVersion");
    }

    public static Map<String, Integer> getAppUpdateVersions() {
        Map versions;
        // Locking on the class makes the check and the insert one step, so concurrent first calls
        // still create the table once.
        synchronized (PlayCoreVersions.class) {
            Map map = VERSIONS;
            if (!map.containsKey("app_update")) {
                Map hashMap = new HashMap();
                hashMap.put("java", Integer.valueOf(11004));
                map.put("app_update", hashMap);
            }
            // This is the stored map itself, so every caller gets the same instance.
            versions = (Map) map.get("app_update");
        }
        return versions;
    }
}
