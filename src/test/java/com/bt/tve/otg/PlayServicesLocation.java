package com.bt.tve.otg;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part (robolectric.properties names it for every test and the start): the location service of the
 * installed Google Play services, which answers from the device's own location providers: the settings check passes
 * while location is on, the last location is the latest fix of any provider, and updates are the providers' updates.
 * A test's own call (holdLastLocation) keeps the last location's answers back until it releases them.
 */
@Implements(LocationServices.class)
public class PlayServicesLocation {
    private static final Map<Object, LocationListener> UPDATES = new HashMap<>();
    /** The last location's answers kept back while a test holds them, or null */
    private static List<Runnable> held;

    /** From now on the last location is not answered until releaseLastLocation. */
    public static void holdLastLocation() {
        held = new ArrayList<>();
    }

    /** The number of last-location requests that wait for the release. */
    public static int heldRequests() {
        return held == null ? 0 : held.size();
    }

    /** The held requests are answered, and later ones at once again. */
    public static void releaseLastLocation() {
        List<Runnable> answers = held;
        held = null;
        if (answers != null) {
            answers.forEach(Runnable::run);
        }
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[]{SettingsClient.class},
                (proxy, method, args) -> manager.isLocationEnabled() ? Tasks.forResult(null)
                        : Tasks.forException(new ResolvableApiException(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                        "Location is off", PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        PendingIntent.FLAG_IMMUTABLE)))));
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                            Location latest = null;
                            for (String provider : manager.getProviders(true)) {
                                Location location = manager.getLastKnownLocation(provider);
                                if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                                    latest = location;
                                }
                            }
                            if (held != null) {
                                TaskCompletionSource<Location> answer = new TaskCompletionSource<>();
                                Location kept = latest;
                                held.add(() -> answer.setResult(kept));
                                return answer.getTask();
                            }
                            return Tasks.forResult(latest);
                        case "requestLocationUpdates":
                            LocationCallback callback = (LocationCallback) args[1];
                            LocationListener listener = location -> callback.onLocationResult(LocationResult.create(List.of(location)));
                            UPDATES.put(callback, listener);
                            for (String provider : manager.getProviders(true)) {
                                manager.requestLocationUpdates(provider, 0L, 0f, listener, (Looper) args[2]);
                            }
                            return Tasks.forResult(null);
                        case "removeLocationUpdates":
                            LocationListener removed = UPDATES.remove(args[0]);
                            if (removed != null) {
                                manager.removeUpdates(removed);
                            }
                            return Tasks.forResult(null);
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
