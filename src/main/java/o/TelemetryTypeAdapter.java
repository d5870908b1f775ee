/*
 * Gson TypeAdapter that converts LastRequestTelemetry to and from JSON by delegating to methods on
 * LastRequestTelemetry itself. Writing hands the object the Gson instance, the writer and the
 * stored factory. Reading creates an empty LastRequestTelemetry and lets it fill itself from the
 * reader, using the Gson instance and the stored metadata. A JSON null maps to a Java null in both
 * directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.eststelemetry.LastRequestTelemetry;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class TelemetryTypeAdapter extends TypeAdapter implements getIconUrl {
    private Gson gson;
    private ApplicationMetadata metadata;
    private setCurrentBreakClipTimeInMs factory;

    public TelemetryTypeAdapter(Gson gson, ApplicationMetadata configuredMetadata, setCurrentBreakClipTimeInMs configuredFactory) {
        this.gson = gson;
        this.metadata = configuredMetadata;
        this.factory = configuredFactory;
    }

    @Override // TypeAdapter
    public final void write(JsonWriter out, Object object) throws IOException {
        // A null object is written as JSON null. Any non-null object must be a
        // LastRequestTelemetry, or the cast throws ClassCastException.
        if (object == null) {
            out.nullValue();
        } else {
            ((LastRequestTelemetry) object).IconCompatParcelizer(this.gson, out, this.factory);
        }
    }

    @Override // TypeAdapter
    public final Object read(JsonReader in) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        // skipValue consumes the NULL token so the reader has moved past it before null is
        // returned.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        LastRequestTelemetry representation = new LastRequestTelemetry();
        representation.AudioAttributesCompatParcelizer(this.gson, in, this.metadata);
        return representation;
    }
}
