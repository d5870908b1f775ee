/*
 * Tests what the app starts when it comes back from the background. Each test casts the process
 * lifecycle to LifecycleRegistry and holds it at CREATED, calls LifecycleHelper.initialize, and
 * changes something while the app is away. It then moves the lifecycle to STARTED and reads the
 * activities the application started. The first test changes the backend's app config and expects
 * a StartupActivity restart that keeps the screen's deep link. The second posts a login request
 * and expects LoginActivity to start. Both put the lifecycle back to CREATED at the end.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.StartupActivity;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.util.ContextInitializer;
import com.bt.tve.otg.util.LifecycleHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import o.ConnectivityProvider;
import o.Events;

/** An app config that changed while the app was away restarts the app on its return (ApplicationConfigReloadHandler). */
public class ConfigReloadTest extends NativeBackendTestBase {
    @Test
    public void aConfigChangedWhileAwayRestartsTheAppWithTheCurrentScreensIntent() throws Exception {
        // the core holds this backend's config, as after a start
        Jni.bt_app_resume();
        // Casting to LifecycleRegistry lets the test move the process state by hand; CREATED
        // stands for the app being away.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.CREATED);
        Uri link = Uri.parse("https://app.example/link/1/mytv?tabPosition=0");
        // The screen is launched with the deep link as its intent data, and the restart intent
        // must carry this same Uri.
        Robolectric.buildActivity(TimezoneRestartTest.Screen.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        LifecycleHelper.initialize();

        // The backend's private catalogue is reached by reflection, so its config now differs from
        // the one the core took in bt_app_resume.
        java.lang.reflect.Field catalogue = backend.getClass().getDeclaredField("catalogue");
        catalogue.setAccessible(true);
        ((JsonObject) catalogue.get(backend)).getAsJsonObject("config").getAsJsonObject("app").addProperty("contentRefreshSeconds", 60);
        Application application = (Application) app;
        try {
            process.setCurrentState(Lifecycle.State.STARTED);
            Intent restart = null;
            // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each pass
            // so posted work runs. If no activity starts, restart stays null.
            for (int i = 0; i < 100 && restart == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                restart = shadowOf(application).getNextStartedActivity();
            }
            assertEquals(StartupActivity.class.getName(), restart.getComponent().getClassName());
            assertEquals("RESTART_CONFIGCHANGED", restart.getStringExtra("RestartAppReason"));
            assertEquals(link, restart.getData());
        } finally {
            // Returning to CREATED in finally leaves the shared process lifecycle in the
            // background state even when an assertion fails.
            process.setCurrentState(Lifecycle.State.CREATED);
        }
    }

    /** A login asked for while the app was away starts on its return (o.LoginCallbacks, registered with the handler). */
    @Test
    public void aLoginAskedForWhileAwayStartsOnTheAppsReturn() throws Exception {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.CREATED);
        ContextInitializer.init(app);
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        LifecycleHelper.initialize();
        // The request is posted while the process is CREATED, and the assertNull below checks that
        // nothing has started before the return.
        Events.post(new LoginRepository.LoginRequest(ConnectivityProvider.create("E1", "login"), true), true);
        Application application = (Application) app;
        assertNull(shadowOf(application).getNextStartedActivity());
        try {
            process.setCurrentState(Lifecycle.State.STARTED);
            shadowOf(Looper.getMainLooper()).idle();
            java.util.List<String> started = new java.util.ArrayList<>();
            // Drains every started intent, because other activities may start alongside the login
            // one; the list's text is the assertion message.
            for (Intent next; (next = shadowOf(application).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            assertTrue(started.toString(), started.contains("com.bt.tve.otg.LoginActivity"));
        } finally {
            process.setCurrentState(Lifecycle.State.CREATED);
        }
    }
}
