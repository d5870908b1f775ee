/*
 * Tracks device location through the Play Services fused location provider and reports results or
 * errors to the inherited listener. The constructor checks the location settings once against the
 * current activity. If the check succeeds, the result goes to LocationSettingsSuccessListener. If
 * it fails, the code either notifies the listener directly or opens the system prompt and sets the
 * listener's awaitingSystemPrompt flag. start reads the last known location and registers for
 * periodic updates, and both paths end in onLocationChanged2 or onNoLocation. stop unregisters
 * updates and drops the client, so any later check does nothing.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import com.bt.tve.otg.util.AppState;

import core.TrackedActivity;
import o.ConnectivityProvider;
import o.EventReporter;
import o.LocationUpdatesFailureListener;
import o.ReportedEvent;

public final class DefaultLocationManager extends LocationManagerBase {
  static final String TAG = "PlayServicesLocationManager";

  private FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(AppState.getContext());

  /**
   * Updates are requested every 3,600,000 ms (one hour) and delivered no more often than every
   * 600,000 ms (ten minutes).
   */
  private final LocationRequest locationRequest = LocationRequest.create().setPriority(102).setInterval(3600000L).setFastestInterval(600000L);

  /**
   * checkLastLocation registers this callback and stop unregisters it, so both must use this same
   * instance.
   */
  private final LocationCallback locationCallback;
  public DefaultLocationManager(com.bt.tve.otg.location.LocationChecker future_constructor) {
    super(future_constructor);
    // The reflective activity lookup can throw checked exceptions, and any Throwable is rethrown
    // unchanged rather than wrapped.
    try {
    locationCallback = new LocationCallback() {
      @Override
       final public void onLocationResult(LocationResult future_locationResult) {
        com.bt.tv.common.reporting.Log.v(TAG, "Checking location from location callback");
        // false marks a live update, in contrast to the true that checkLastLocation passes for the
        // cached last location.
        onLocationChanged2(future_locationResult.getLastLocation(), false);
      }
    };
    // The settings check is built from the same request that checkLastLocation later registers.
    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

    Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(AppState.getContext()).checkLocationSettings(builder.build());

    // Looks up the current activity
    TrackedActivity activity = (TrackedActivity)AppState.dispatch(new Object[] { AppState.getContext() }, -1991544025, 1991544027, 602960815 + ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, (Object[])null)).getApplicationContext().getApplicationInfo().targetSdkVersion);
    // locationCallback is already assigned above, so returning here still leaves the final field
    // set. No settings listeners are attached in this case.
    if (activity == null)
    {
      com.bt.tv.common.reporting.Log.e(TAG, "NULL current activity - cannot continue");
      return;
    }
    task.addOnSuccessListener((Activity)activity, new LocationSettingsSuccessListener(this, (Activity)activity));

    task.addOnFailureListener((Activity)activity, future_locationSettingResponse -> {
      // Non-API exceptions get no resolution, so the listener is told there is no location (null),
      // unless a system prompt is already pending.
      if (!(future_locationSettingResponse instanceof ApiException)) {
        com.bt.tv.common.reporting.Log.e(TAG, "Don't know how to handle this type of exception", future_locationSettingResponse);

        com.bt.tve.otg.location.LocationChecker client = listener;

        com.bt.tv.common.reporting.Log.d(client.tag, "onLocationReady");

        if (!client.awaitingSystemPrompt) {
          client.notifyListeners(null);
        }
      }
      else
      {
        switch (((ApiException)future_locationSettingResponse).getStatusCode()) {
          // This status is treated as unsupported. The listener gets null as in the branch above,
          // and the event is also reported.
          case 8502:
            com.bt.tv.common.reporting.Log.v(TAG, "Location services not supported");

            com.bt.tve.otg.location.LocationChecker client = listener;

            com.bt.tv.common.reporting.Log.d(client.tag, "onLocationReady");
            if (!client.awaitingSystemPrompt) {
              client.notifyListeners(null);
            }


            EventReporter.report(ReportedEvent.LOCATION_UNSUPPORTED);
            break;

          // This status is resolved by showing the user the settings dialog through
          // ResolvableApiException, with request code 1 for the activity result.
          case 6:

            if (!LocationPrompts.isSuppressed())
            {
              try {
                com.bt.tv.common.reporting.Log.d(TAG, "Location services not enabled - prompting user");

                // The flag is set before the dialog opens, so the null notifications in the other
                // branches are held back while it is showing.
                listener.awaitingSystemPrompt = true;
                ((ResolvableApiException)future_locationSettingResponse).startResolutionForResult((Activity)activity, 1);
              }
              catch (Exception exception)
              {
                listener.notifyListeners(ConnectivityProvider.create("S006", "Unable to ask for location services enable:" + future_locationSettingResponse.getMessage(), future_locationSettingResponse.getMessage(), null));
              }

            }
            else {
              // When prompts are suppressed the user is not asked, and the listener gets a W127
              // error instead.
              listener.notifyListeners(ConnectivityProvider.create("W127", "System location setting disabled", null, null));
            }
            break;
        }
      }
    });
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final void stop()
  {
    // Nulling the client after removing updates means a second stop skips the removal and
    // checkLastLocation returns early.
    FusedLocationProviderClient client = fusedLocationClient;
    if (client != null) {
      client.removeLocationUpdates(locationCallback);
      fusedLocationClient = null;
    }

    super.stop();
  }

  @Override
  public final void start()
  {
    try {
    // Looks up the current activity
    TrackedActivity activity = (TrackedActivity)AppState.dispatch(new Object[] { AppState.getContext() }, -1991544025, 1991544027, 602960815 + ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, (Object[])null)).getApplicationContext().getApplicationInfo().targetSdkVersion);

    if (activity != null)
    {
      checkLastLocation((Activity)activity);
    }
    else
    {
      com.bt.tv.common.reporting.Log.d(TAG, "Not checking last location as no current activity available.");

      // With no activity to scope listeners to, this reports no location at once.
      onNoLocation();
    }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  final void checkLastLocation(Activity future_currentActivity) {
    if (fusedLocationClient == null) {
      com.bt.tv.common.reporting.Log.d(TAG, "Not checking last location as no mFusedLocationClient");

      return;
    }

    com.bt.tv.common.reporting.Log.d(TAG, "Requesting last location");

    // The listener is activity-scoped, so it is removed when that activity stops.
    fusedLocationClient.getLastLocation().addOnCompleteListener(future_currentActivity, future_task2 -> {


      // A successful task can still hold a null result when no location is cached, so both
      // conditions are checked.
      if ((future_task2.isSuccessful()) && (future_task2.getResult() != null)) {
        com.bt.tv.common.reporting.Log.d(TAG, "Checking last location");

        onLocationChanged2(future_task2.getResult(), true);
      }
      else {
        com.bt.tv.common.reporting.Log.d(TAG, "No last location available");

        onNoLocation();
      }
    });
    com.bt.tv.common.reporting.Log.d(TAG, "Registering for location updates");

    // Updates arrive on the calling thread's looper. Registration failures go to
    // LocationUpdatesFailureListener, not to the last-location path.
    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper()).addOnFailureListener(new LocationUpdatesFailureListener());
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // At the call site T is inferred as RuntimeException, so the cast goes unchecked and the
    // original throwable propagates. The return type lets callers write throw rethrow(...) so the
    // compiler sees that path end.
    throw (T) thrown;
  }
}
