/*
 * Builds a linked screen under Robolectric, sends the time-zone broadcast, then reads the restart
 * that followed from the application's shadow and checks its target, reason extra and link.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A change of time zone restarts the app (TimezoneListener), which comes back to the screen's link. */
@RunWith(RobolectricTestRunner.class)
public class TimezoneRestartTest {
    /** A screen of the app that a link opened */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void aTimeZoneChangeRestartsTheAppWithTheCurrentScreensIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Uri link = Uri.parse("https://app.example/link/1/mytv?tabPosition=0");
        // setup() runs create, start and resume, so the screen is resumed, holding the link
        // intent, when the broadcast arrives.
        Robolectric.buildActivity(Screen.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        // Idling the main looper delivers the queued broadcast; without it no activity has started
        // yet and the next line gets null.
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(StartupActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("RESTART_TIMEZONE_CHANGED", restart.getStringExtra("RestartAppReason"));
        assertEquals(link, restart.getData());
    }
}
