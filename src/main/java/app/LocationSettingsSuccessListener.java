package app;

import android.app.Activity;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

/** The location settings allow the check: the Play services manager reads the last location and asks for updates. */
final class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    private final DefaultLocationManager manager;
    private final Activity activity;

    LocationSettingsSuccessListener(DefaultLocationManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        manager.checkLastLocation(activity);
    }
}
