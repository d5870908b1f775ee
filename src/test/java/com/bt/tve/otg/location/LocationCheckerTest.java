package com.bt.tve.otg.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.bt.tve.otg.NativeBackendTestBase;
import o.ConnectivityProvider;
import com.bt.tve.otg.util.ContextInitializer;

import org.junit.Test;

/** The location check before a download: the device's coarse location goes to the backend, which allows the UK only. */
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
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        result[0] = null;
        LocationChecker.getInstance().checkLocation(listener, true);
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void locationDecidesWhetherTheServiceMayBeUsed() throws Exception {
        ContextInitializer.init(app);
        initDevice("Pixel");
        LocationChecker.getInstance().checkLocation(listener, true);
        assertEquals("S018", result[0]);

        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals("allowed", check(51.5, -0.12));
        // Dublin lies outside the UK
        assertEquals("L001", check(53.35, -6.26));
        // the one-shot listener heard its result and is gone
        result[0] = null;
        LocationChecker.getInstance().handleActivityResult(0);
        assertNull(result[0]);
    }
}
