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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.LoginActivity;
import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.download.DownloadsListTest;
import com.bt.tve.otg.login.LoginRepository;
import o.ConnectivityProvider;
import o.ErrorDialog;
import com.bt.tve.otg.util.ContextInitializer;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.AssetDetailsTest;

/**
 * The location check: once the user allows it, the device's coarse location goes to the
 * backend, which allows Great Britain and Northern Ireland only; an episode's download control checks it
 * before the download is asked for.
 */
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

    /** The device's latest coarse fix, some time after the last check (past the ten minutes that its answer holds) */
    private void locate(double latitude, double longitude) throws Exception {
        java.lang.reflect.Field checked = Class.forName("app.LocationManagerBase$LocationValidationTask").getDeclaredField("lastValidationTime");
        checked.setAccessible(true);
        checked.setLong(null, 0L);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** A check at the location, the user answering the permission prompt as answer does. */
    private String check(double latitude, double longitude, Runnable answer) throws Exception {
        return check(latitude, longitude, () -> { }, answer);
    }

    /** A check at the location on the device as before sets it, the user answering its prompt as answer does. */
    private String check(double latitude, double longitude, Runnable before, Runnable answer) throws Exception {
        locate(latitude, longitude);
        before.run();
        result[0] = null;
        LocationChecker.getInstance().checkLocation(listener, true);
        shadowOf(Looper.getMainLooper()).idle();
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

    /**
     * A tap at the location on the download control of the page's first episode: the code of the
     * error that the screen shows in the error dialog (its OK then tapped), or the control's status.
     */
    private String download(MainActivity main, View page, double latitude, double longitude) throws Exception {
        locate(latitude, longitude);
        View control = null;
        for (int i = 0; i < 200 && control == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920);
            control = page.findViewById(R.id.downloadIcon);
        }
        control.findViewById(R.id.text_action_download).performClick();
        TextView status = control.findViewById(R.id.text_download_status);
        for (int i = 0; i < 200 && !"Queued".contentEquals(status.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("fragment_error");
            if (dialog != null) {
                TextView ok = ((AlertDialog) ((ErrorDialog) dialog).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
                assertEquals("OK", ok.getText().toString());
                ok.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return ((ConnectivityProvider) dialog.getArguments().getParcelable("param_errorresponse")).getErrorCode();
            }
        }
        return status.getText().toString();
    }

    @Test
    public void locationDecidesWhetherTheServiceMayBeUsed() throws Exception {
        ContextInitializer.init(app);
        initDevice("Pixel");
        Jni.bt_get_app_config(new StringBuilder());
        // The screen in front asks the user for the coarse location; a refusal fails the check
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // a lasting check (as the downloads') keeps the checker over the prompts
        LocationChecker.getInstance().checkLocation(new LocationChecker.LocationCallback() {
            public void onLocationAllowed() { }
            public void onLocationError(ConnectivityProvider error) { }
        }, false);
        LocationChecker.getInstance().checkLocation(listener, true);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        answer(screen, PackageManager.PERMISSION_DENIED);
        assertEquals("S018", result[0]);
        // a check left while its prompt is open prompts again when asked for again (below)
        LocationChecker.getInstance().checkLocation(listener, true);
        LocationChecker.getInstance().removeListener(listener);
        answer(screen, PackageManager.PERMISSION_DENIED);

        // granted, the check goes on
        assertEquals("allowed", check(51.5, -0.12, () -> {
            shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
            answer(screen, PackageManager.PERMISSION_GRANTED);
        }));
        // the one-shot listener heard its result and is gone
        result[0] = null;
        LocationChecker.getInstance().handleActivityResult(0);
        assertNull(result[0]);
        // with location services off the screen asks the user to turn them on; once they are, the check goes on
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertEquals("allowed", check(51.5, -0.12, () -> {
            shadowOf(locations).setLocationEnabled(false);
        }, () -> {
            assertNull(result[0]);
            shadowOf(locations).setLocationEnabled(true);
            screen.onActivityResult(1, Activity.RESULT_OK, null);
        }));
        // Strabane lies in Northern Ireland, across the Foyle from Lifford (Ireland, refused below)
        assertEquals("allowed", check(54.827, -7.463, () -> { }));

        // The user signs in on that screen; a brand's page, past its onCreate's hidden-string check, on a secure device
        ((EditText) screen.findViewById(R.id.login_username)).setText("viewer@example.com");
        ((EditText) screen.findViewById(R.id.login_password)).setText("watch-tv-1");
        screen.findViewById(R.id.login_button).performClick();
        for (int i = 0; i < 200 && !LoginRepository.isLoggedIn(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        DownloadsListTest.secureDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = AssetDetailsTest.openBrandPage(o.HomeMenuTest.home(main), "brand-1");
        ((android.view.ViewGroup) main.findViewById(R.id.content_fragment_main)).addView((View) page.getParent());
        // Dublin, Monaghan, Letterkenny and Lifford (Ireland) and Boulogne-sur-Mer (France) lie outside the UK: the episode's
        // download shows the refusal; in Belfast it is queued
        for (double[] abroad : new double[][]{{53.35, -6.26}, {54.25, -6.97}, {54.95, -7.73}, {54.835, -7.479}, {50.73, 1.61}}) {
            assertEquals("L001", download(main, page, abroad[0], abroad[1]));
        }
        assertEquals("Queued", download(main, page, 54.6, -5.93));
    }
}
