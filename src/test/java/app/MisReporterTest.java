package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bt.tve.otg.NativeBackendTestBase;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** MIS events reach the backend, unless the native library failed to load on this ABI. */
public class MisReporterTest extends NativeBackendTestBase {
    @Test
    public void eventsAreSentUnlessTheAbiFailed() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        MisReporter.report("AppLaunch", "home", "{}", () -> MisReporter.report("AppLaunch", "home", "{}"));
        assertTrue(misEvents().contains("\"name\":\"home\""));

        NativeLibraryState.abiFailed = true;
        try {
            MisReporter.report("PlayVod", "player", "{}", () -> MisReporter.report("PlayVod", "player", "{}"));
        } finally {
            NativeLibraryState.abiFailed = false;
        }
        assertTrue(!misEvents().contains("PlayVod"));
    }

    private String misEvents() throws Exception {
        try (InputStream in = new URL(backend.url() + "/misEvents").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
