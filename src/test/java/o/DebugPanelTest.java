package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The debug panel: the native core's state that it shows, and its logging code entry, where a code
 * that names a logging preset switches client logging on.
 */
public class DebugPanelTest extends NativeBackendTestBase {
    @Test
    public void thePanelShowsTheCoresStateAndALoggingCodeSwitchesLoggingOn() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        // the advanced panel's layout and its read of the core's state, as onCreateDialog starts it
        // (the panel's onCreate stops in its hidden-string check)
        View layout = LayoutInflater.from(app).inflate(R.layout.debug_overlay_standard, null);
        new AsyncTaskExecutor(new ProbeTask(new AdvancedDebugDialog(), layout)).execute(new Void[0]);
        TextView core = layout.findViewById(R.id.clib_info);
        for (int i = 0; i < 100 && !core.getText().toString().startsWith("Core"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder session = new StringBuilder();
        Jni.bt_get_mis_session_id(session);
        assertTrue(core.getText().toString(), core.getText().toString().matches(
                "Core \\S+ \\(default\\)\nSession: " + session + "\nCore device ID: device-1"));

        PreferenceStore.init(app);
        LoggingManager.init(app);
        assertFalse(MediaLogging.validate("ZZZZ"));
        assertFalse(MediaLogging.isEnabled());

        assertTrue(MediaLogging.validate("cap6"));
        assertTrue(MediaLogging.isEnabled());
        assertTrue(LoggingManager.isAppLogging());
        assertEquals("CAP6", LoggingManager.getCurrentPresetName());
    }

    @After
    public void loggedOut() {
        LoginRepository.updateLoginType(LoginRepository.LoginType.NOT_LOGGED_IN, "test");
        LoginRepository.loginError.setValue(null);
        ReflectionCache.methodCache.clear();
    }

    /**
     * The advanced panel (past its onCreate's check) follows the login state: its load shows the
     * standing login error's dialog and error row, and the row goes with the error.
     */
    @Test
    public void theAdvancedPanelShowsTheLoginErrorWhileItStands() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        LoginRepository.loginError.setValue(new LoginRepository.LoginError(ConnectivityProvider.create("L042", "Sign-in refused")));
        ReflectionCache.methodCache.put(1476894496, SettingsNativeTest.class.getMethod("matchingHashes", int.class));
        AdvancedDebugDialog panel = new AdvancedDebugDialog();
        panel.show(activity.getSupportFragmentManager(), AdvancedDebugDialog.class.getName());
        shadowOf(Looper.getMainLooper()).idle();

        View errorRow = panel.getDialog().findViewById(R.id.active_error);
        assertEquals(View.VISIBLE, errorRow.getVisibility());
        ConnectivityProvider shown = activity.getSupportFragmentManager().findFragmentByTag("fragment_error")
                .requireArguments().getParcelable("param_errorresponse");
        assertEquals("L042", shown.getErrorCode());

        LoginRepository.loginError.setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, errorRow.getVisibility());
    }
}
