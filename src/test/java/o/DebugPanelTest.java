package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug panel's logging code entry: a code that names a logging preset switches client logging on. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {
    @Test
    public void aLoggingCodeThatNamesAPresetSwitchesAppLoggingOn() {
        PreferenceStore.init(RuntimeEnvironment.getApplication());
        LoggingManager.init(RuntimeEnvironment.getApplication());
        assertFalse(MediaLogging.validate("ZZZZ"));
        assertFalse(MediaLogging.isEnabled());

        assertTrue(MediaLogging.validate("cap6"));
        assertTrue(MediaLogging.isEnabled());
        assertTrue(LoggingManager.isAppLogging());
        assertEquals("CAP6", LoggingManager.getCurrentPresetName());
    }
}
