package com.bt.tve.otg;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/** A logs zip goes to the backend whole, as ZipLogsAsyncTask uploads it; a missing file is refused. */
public class NativeLogUploadTest extends NativeBackendTestBase {
    @Test
    public void aLogsZipReachesTheBackendWhole() throws Exception {
        assertEquals(0, initDevice("Tab 10"));
        File zip = new File(app.getCacheDir(), "logs_1.zip");
        byte[] bytes = {'P', 'K', 3, 4, (byte) 0xff, 0, '!'};
        Files.write(zip.toPath(), bytes);
        assertEquals(0, Jni.bt_upload_file(zip.getAbsolutePath()));
        assertEquals(2, Jni.bt_upload_file(new File(app.getCacheDir(), "none.zip").getAbsolutePath()));

        try (InputStreamReader reader = new InputStreamReader(new URL(backend.url() + "/logs").openStream(),
                StandardCharsets.UTF_8)) {
            JsonObject stored = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("items")
                    .get(0).getAsJsonObject();
            assertEquals("logs_1.zip", stored.get("id").getAsString());
            assertEquals(new String(bytes, StandardCharsets.ISO_8859_1), new String(
                    Base64.getDecoder().decode(stored.get("data").getAsString()), StandardCharsets.ISO_8859_1));
        }
    }
}
