package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bt.tve.otg.NativeBackendTestBase;
import com.bt.tve.otg.R;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.reporting.ErrorMap;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import o.SettingsFragment;

/**
 * MIS events leave the app through the listener its start added: a screen view and the errors it
 * builds reach the backend, unless the native library failed to load on this ABI.
 */
public class MisReporterTest extends NativeBackendTestBase {
    @Test
    public void aScreenViewAndErrorsReachTheBackendUnlessTheAbiFailed() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        LoginRepository.updateLoginType(LoginRepository.LoginType.LOGGED_IN, "test");
        // the settings screen's device management row (its onCreate stops in BaseFragment's check)
        View row = new View(app);
        row.setId(R.id.device_management_button);
        new SettingsFragment().onClick(row);
        assertTrue(misEvents(), misEvents().contains("{\"type\":\"DeviceMgmt\",\"name\":\"\",\"data\":\"\"}"));

        // a known code gives its own message, an unknown one the generic message
        assertEquals("Please check your connection and try again. (N001)", ErrorMap.createError("N001", "feed", null).getMessage());
        assertEquals("Sorry, there's been a problem. Please try again. (Q042)", ErrorMap.createError("Q042", "feed", null).getMessage());
        assertTrue(misEvents(), misEvents().contains("{\"type\":\"Error\",\"name\":\"N001\",\"data\":\"{\\\"errorDetail\\\":\\\"feed\\\",\\\"error\\\":\\\"N001\\\"}\"}"));
        assertTrue(misEvents().contains("\"name\":\"Q042\""));

        NativeLibraryState.abiFailed = true;
        try {
            ErrorMap.createError("N002", "feed", null);
        } finally {
            NativeLibraryState.abiFailed = false;
        }
        assertFalse(misEvents().contains("N002"));
    }

    private String misEvents() throws Exception {
        try (InputStream in = new URL(backend.url() + "/misEvents").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
