package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import o.LoggingManager;
import o.MediaLogging;
import o.PreferenceStore;

/**
 * Log sharing: the debug panel's "Disable logging" (past the panel's onCreate hidden-string
 * check) opens the share dialog, which zips the logs picked and uploads them to the backend; the
 * upload's dialogs switch logging off, or on a failure keep or delete the zip.
 */
public class ShareLogsTest extends NativeBackendTestBase {
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean alertShows(String title) {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle))
                .getText().toString());
    }

    /**
     * Waits for LoggingManager's tidying threads (unnamed, started by init and clearLogLevel) to end: they make the
     * log folder and delete from it, which races with the logs a test writes (the folder made twice gives a null one).
     */
    private static void awaitLogTidying() throws InterruptedException {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey().getName().startsWith("Thread-") && (thread.getValue().length == 0
                    || java.util.Arrays.stream(thread.getValue()).anyMatch(f -> f.getClassName().startsWith("o.LoggingManager")))) {
                thread.getKey().join(5000);
            }
        }
    }

    /** Logging on with the preset and a log of each kind written by the app's loggers. */
    private BaseActivity loggingWith(String preset, String... kinds) throws Exception {
        initDevice("Tab 10");
        PreferenceStore.init(app);
        LoggingManager.init(app);
        awaitLogTidying();
        assertTrue(MediaLogging.validate(preset));
        for (String kind : kinds) {
            String path = kind.equals("App") ? LoggingManager.getAppLogPath() : LoggingManager.getCoreLogPath();
            Files.writeString(new File(path).toPath(), kind + " log line\n");
        }
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void loggingOff() throws InterruptedException {
        // the settings outlive the test's application
        LoggingManager.clearLogLevel();
        awaitLogTidying();
        o.ReflectionCache.methodCache.clear();
    }

    /**
     * The customer debug panel that the settings' version label opens, past its onCreate's check (whose
     * integrity method the blank table cannot name; here the lookup cache holds it): its "Disable logging".
     */
    private static void disableLoggingInThePanel(BaseActivity activity) throws Exception {
        o.ReflectionCache.methodCache.put(1476894496, o.SettingsNativeTest.class.getMethod("matchingHashes", int.class));
        // the device's id, as the start-up keeps it: the panel leads with it
        String id = DeviceIdentity.INSTANCE.getDeviceId(true);
        o.CustomerDebugDialog panel = new o.CustomerDebugDialog();
        panel.show(activity.getSupportFragmentManager(), o.CustomerDebugDialog.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) panel.getDialog().findViewById(R.id.metrics)).getText().toString().startsWith("Device ID: " + id + "\n"));
        panel.getDialog().findViewById(R.id.debug_logging_cta).performClick();
    }

    private List<String> uploadedEntries() throws Exception {
        try (InputStreamReader reader = new InputStreamReader(new URL(backend.url() + "/logs").openStream(),
                StandardCharsets.UTF_8)) {
            JsonArray items = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("items");
            List<String> names = new ArrayList<>();
            byte[] zip = Base64.getDecoder().decode(items.get(0).getAsJsonObject().get("data").getAsString());
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    names.add(entry.getName().replaceAll("_.*", "") + ":" + new String(in.readAllBytes(),
                            StandardCharsets.UTF_8).split("\n")[0]);
                }
            }
            return names;
        }
    }

    /** A device details file that a share left in the log folder (its zip failed) goes at the next start. */
    @Test
    public void aDeviceDetailsFileLeftInTheLogFolderGoesAtTheNextStart() throws Exception {
        File left = new File(new File(app.getCacheDir(), "securelogs"), "deviceDetails.txt");
        left.getParentFile().mkdirs();
        Files.writeString(left.toPath(), "Fingerprint: x\n");
        PreferenceStore.init(app);
        LoggingManager.init(app);
        awaitLogTidying();
        assertFalse(left.exists());
    }

    @Test
    public void thePickedLogReachesTheBackendAndTheUploadDialogSwitchesLoggingOff() throws Exception {
        BaseActivity activity = loggingWith("LALL", "App", "Core");
        disableLoggingInThePanel(activity);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(ShareLogsDialog.class.getName()) != null);
        ShareLogsDialog dialog = (ShareLogsDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ShareLogsDialog.class.getName());
        ViewGroup logs = dialog.getView().findViewById(R.id.logs);
        assertEquals(2, logs.getChildCount());
        TextView first = logs.getChildAt(0).findViewById(R.id.checkBox);
        assertTrue(first.getText().toString(), first.getText().toString().matches("(App|Core)   Today \\d+:\\d\\d[ap]m"));
        String picked = first.getText().toString().substring(0, first.getText().toString().indexOf(' '));
        first.performClick();
        dialog.getView().findViewById(R.id.share).performClick();

        waitFor(() -> alertShows("Logs uploaded"));
        List<String> entries = uploadedEntries();
        assertEquals(2, entries.size());
        assertEquals(picked + ":" + picked + " log line", entries.get(0));
        assertEquals("deviceDetails.txt:Fingerprint: " + android.os.Build.FINGERPRINT, entries.get(1));
        String id = DeviceIdentity.INSTANCE.getDeviceId(false);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().endsWith(id.substring(0, 5) + "-" + id.substring(id.length() - 5)));

        // its "Disable logging" switches client logging off and says so
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> alertShows("Logging disabled"));
        assertFalse(MediaLogging.isEnabled());
    }

    @Test
    public void aSilentPresetSendsEveryLogAtOnceAndAFailedUploadKeepsTheZipUntilOk() throws Exception {
        BaseActivity activity = loggingWith("CAP6", "App", "Core");
        // a backend that has no log store answers the upload with 404
        System.setProperty("bttv.backend.url", backend.url() + "/nowhere");
        disableLoggingInThePanel(activity);
        waitFor(() -> alertShows("Unable to upload logs"));
        File zips = new File(activity.getCacheDir(), "zips");
        assertEquals(1, zips.listFiles().length);
        assertEquals(0, new File(activity.getCacheDir(), "securelogs").listFiles().length);
        assertTrue(MediaLogging.isEnabled());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, zips.listFiles().length);
    }
}
