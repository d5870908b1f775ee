/*
 * A Gson TypeAdapter for TelemetryConfiguration. Unlike AzureActiveDirectoryB2CAuthorityAdapter,
 * it writes and reads the surrounding JSON object itself. Writing opens the object, lets
 * IconCompatParcelizer emit the members with the Gson instance and the clipTime helper, and then
 * closes it. Reading loops over the object's members. For each one it gets a value from
 * applicationMetadata.write(reader) and passes it, with the reader, to the configuration's
 * IconCompatParcelizer.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.telemetry.TelemetryConfiguration;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class TelemetryConfigurationAdapter extends TypeAdapter implements getIconUrl {
    private Gson gson;
    private ApplicationMetadata applicationMetadata;
    private setCurrentBreakClipTimeInMs clipTime;

    public TelemetryConfigurationAdapter(Gson gson, ApplicationMetadata applicationMetadata, setCurrentBreakClipTimeInMs clipTime) {
        this.gson = gson;
        this.applicationMetadata = applicationMetadata;
        this.clipTime = clipTime;
    }

    @Override // TypeAdapter
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
        } else {
            TelemetryConfiguration telemetryConfiguration = (TelemetryConfiguration) obj;
            writer.beginObject();
            telemetryConfiguration.IconCompatParcelizer(this.gson, writer, this.clipTime);
            writer.endObject();
        }
    }

    @Override // TypeAdapter
    public final Object read(JsonReader reader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        // skipValue consumes the null token, so the stream stays positioned correctly after a null
        // is returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        TelemetryConfiguration telemetryConfiguration = new TelemetryConfiguration();
        reader.beginObject();
        // One pass runs per member until the object ends. An empty object {} returns the
        // configuration exactly as the no-argument constructor built it.
        while (reader.hasNext()) {
            telemetryConfiguration.IconCompatParcelizer(this.gson, reader, this.applicationMetadata.write(reader));
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        reader.endObject();
        return telemetryConfiguration;
    }
}
