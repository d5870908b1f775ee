/*
 * Static helpers that read extra details from an Android Location on both newer and older
 * releases. Vertical, speed and bearing accuracy come from the Location methods on API 26 and
 * later. On older releases they come from same-named float entries in the Location's extras
 * Bundle. Each has-method pairs with a getter, and on older releases the getter returns 0 when the
 * value is absent.
 */
package o;

import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

public final class LocationUtils {
    /**
     * Converts getElapsedRealtimeNanos to milliseconds with truncation: 1,999,999 ns gives 1 ms.
     */
    public static long elapsedRealtimeMillis(Location location) {
        return TimeUnit.NANOSECONDS.toMillis(location.getElapsedRealtimeNanos());
    }

    public static boolean hasVerticalAccuracy(Location location) {
        // Below API 26, the value counts as present when the extras Bundle merely holds the key,
        // whatever type is stored there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Api26.hasVerticalAccuracy(location) : hasExtra(location, "verticalAccuracy");
    }

    public static float verticalAccuracyMeters(Location location) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Api26.verticalAccuracyMeters(location);
        }
        Bundle extras = location.getExtras();
        if (extras == null) {
            return 0.0f;
        }
        // getFloat falls back to 0 both when the key is missing and when it holds a value that is
        // not a float.
        return extras.getFloat("verticalAccuracy", 0.0f);
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Api26.hasSpeedAccuracy(location) : hasExtra(location, "speedAccuracy");
    }

    public static float speedAccuracyMetersPerSecond(Location location) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Api26.speedAccuracyMetersPerSecond(location);
        }
        Bundle extras = location.getExtras();
        if (extras == null) {
            return 0.0f;
        }
        return extras.getFloat("speedAccuracy", 0.0f);
    }

    public static boolean hasBearingAccuracy(Location location) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Api26.hasBearingAccuracy(location) : hasExtra(location, "bearingAccuracy");
    }

    public static float bearingAccuracyDegrees(Location location) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Api26.bearingAccuracyDegrees(location);
        }
        Bundle extras = location.getExtras();
        if (extras == null) {
            return 0.0f;
        }
        return extras.getFloat("bearingAccuracy", 0.0f);
    }

    /**
     * Delegates directly, with no version check.
     */
    public static boolean isFromMockProvider(Location location) {
        return location.isFromMockProvider();
    }

    /**
     * Null extras count as no key, so on older releases a location without extras reports every
     * accuracy as absent.
     */
    private static boolean hasExtra(Location location, String key) {
        Bundle extras = location.getExtras();
        return extras != null && extras.containsKey(key);
    }

    // Accuracy accessors that Location only offers from API 26 on.
    static class Api26 {
        static boolean hasVerticalAccuracy(Location location) {
            return location.hasVerticalAccuracy();
        }

        static float verticalAccuracyMeters(Location location) {
            return location.getVerticalAccuracyMeters();
        }

        static boolean hasSpeedAccuracy(Location location) {
            return location.hasSpeedAccuracy();
        }

        static float speedAccuracyMetersPerSecond(Location location) {
            return location.getSpeedAccuracyMetersPerSecond();
        }

        static boolean hasBearingAccuracy(Location location) {
            return location.hasBearingAccuracy();
        }

        static float bearingAccuracyDegrees(Location location) {
            return location.getBearingAccuracyDegrees();
        }
    }
}
