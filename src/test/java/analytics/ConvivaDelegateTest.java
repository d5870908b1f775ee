/*
 * Tests a Conviva session from start to a fatal error. A delegate is created from app data parsed
 * from JSON, and a session start time must then exist. Programme metadata is then pushed, and its
 * show title must appear in the tracking's content info. After a fatal error, the error's
 * correlation id must be in that info and the start time must be cleared.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.bt.tve.otg.util.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Conviva session reports the content's tags as they change; a fatal error ends it. */
@RunWith(RobolectricTestRunner.class)
public class ConvivaDelegateTest {
    @Test
    public void aFatalErrorEndsTheSession() {
        AppData appData = JsonUtils.fromJson(
                "{\"customerKey\":\"standin-customer-key\",\"gatewayUrl\":\"http://127.0.0.1:9/conviva\"}", AppData.class);
        EventTracking tracking = new EventTracking();
        ConvivaDelegate delegate = ConvivaDelegate.create(RuntimeEnvironment.getApplication(), appData, tracking);
        assertNotNull(ConvivaDelegate.getSessionStartTime());

        ContentMetadata programme = new ContentMetadata();
        programme.customData.put("c3.cm.showTitle", "Evening News");
        // The expiry is set one minute after the current time.
        programme.expiryTime = System.currentTimeMillis() + 60_000;
        delegate.updateContentMetadata(programme);
        assertEquals("Evening News", tracking.toContentInfo().get("c3.cm.showTitle"));

        // The ErrorInfo's second argument is the value the next assertion expects under
        // correlationId.
        delegate.reportFatalError(new ErrorInfo("Playback failed", "cid-1"));
        assertEquals("cid-1", tracking.toContentInfo().get("correlationId"));
        assertNull(ConvivaDelegate.getSessionStartTime());
        assertFalse(ConvivaDelegate.SessionCallLogger.checkSession("end"));
    }
}
