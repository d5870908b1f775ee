/*
 * Static helpers that build Android platform objects: a RouteDiscoveryPreference builder from a
 * list and an active-scan flag, and an empty ArraySet.
 */
package o;

import android.media.RouteDiscoveryPreference;
import android.util.ArraySet;

import java.util.List;

public final class ObjectFactory {
    public static void prepare() {}

    public static RouteDiscoveryPreference.Builder createBuilder(List list, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(list, activeScan);
    }

    public static ArraySet createArraySet() {
        return new ArraySet();
    }
}
