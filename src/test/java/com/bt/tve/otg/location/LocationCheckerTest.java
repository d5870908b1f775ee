package com.bt.tve.otg.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.bt.tve.otg.LoginActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import o.ConnectivityProvider;
import com.bt.tve.otg.util.ContextInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The location check before a download: once the user allows it, the device's coarse location goes to the backend, which allows the UK only. */
public class LocationCheckerTest extends NativeBackendTestBase {
    private final String[] result = new String[1];

    private final LocationChecker.LocationCheckListener listener = new LocationChecker.LocationCheckListener() {
        @Override
        public void onLocationCheckSuccess() {
            result[0] = "allowed";
        }

        @Override
        public void onLocationCheckFailure(ConnectivityProvider errorResponse) {
            result[0] = errorResponse.getErrorCode();
        }
    };

    private String check(double latitude, double longitude) throws Exception {
        return check(latitude, longitude, () -> { });
    }

    /** A check at the location, the user answering the permission prompt as answer does. */
    private String check(double latitude, double longitude, Runnable answer) throws Exception {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        result[0] = null;
        LocationChecker.getInstance().checkLocation(listener, true);
        answer.run();
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    /** The user's answer to the screen's permission prompt, as the system hands it back */
    private static void answer(Activity screen, int grant) {
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant}));
    }

    @Test
    public void locationDecidesWhetherTheServiceMayBeUsed() throws Exception {
        ContextInitializer.init(app);
        initDevice("Pixel");
        // The screen in front asks the user for the coarse location; a refusal fails the check
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LocationChecker.getInstance().checkLocation(listener, true);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        answer(screen, PackageManager.PERMISSION_DENIED);
        assertEquals("S018", result[0]);

        // granted, the check goes on
        assertEquals("allowed", check(51.5, -0.12, () -> {
            shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            answer(screen, PackageManager.PERMISSION_GRANTED);
        }));
        // Dublin, Monaghan and Letterkenny (Ireland) and Boulogne-sur-Mer (France) lie outside the UK; Belfast within it
        for (double[] abroad : new double[][]{{53.35, -6.26}, {54.25, -6.97}, {54.95, -7.73}, {50.73, 1.61}}) {
            assertEquals("L001", check(abroad[0], abroad[1]));
        }
        assertEquals("allowed", check(54.6, -5.93));
        // the one-shot listener heard its result and is gone
        result[0] = null;
        LocationChecker.getInstance().handleActivityResult(0);
        assertNull(result[0]);
    }
}
