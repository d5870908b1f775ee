package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.Jni;
import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;

import org.junit.Test;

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
        new ClibDebugInfoAsyncTask(new ProbeTask(new AdvancedDebugDialog(), layout)).execute(new Void[0]);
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
}
