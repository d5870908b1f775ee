/*
 * A Gson TypeAdapter that reads and writes TelemetryConfiguration objects as JSON objects.
 * Per-field work is delegated to the configuration's own IconCompatParcelizer overloads. Writing
 * passes the stored FieldNameWriter. Reading asks the FieldNameReader for a field id for each name
 * and passes that id along. Both directions forward the Gson instance so that nested values can
 * use its adapters.
 */
package app;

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

public final class TelemetryConfigurationAdapter extends TypeAdapter implements GeneratedAdapter {
    private FieldNameReader adapter;
    private FieldNameWriter element;
    private Gson gson;

    public TelemetryConfigurationAdapter(Gson gson, FieldNameReader adapter, FieldNameWriter element) {
        this.gson = gson;
        this.adapter = adapter;
        this.element = element;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null object is written as JSON null rather than as an empty object.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        // The object must be the internal TelemetryConfiguration type; any other type throws
        // ClassCastException.
        TelemetryConfiguration telemetryConfiguration = (com.microsoft.identity.common.internal.telemetry.TelemetryConfiguration) obj;
        Gson gson = this.gson;
        FieldNameWriter element = this.element;
        writer.beginObject();
        telemetryConfiguration.IconCompatParcelizer(gson, writer, element);
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed before returning, so the reader is left after that value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        TelemetryConfiguration telemetryConfiguration = new com.microsoft.identity.common.internal.telemetry.TelemetryConfiguration();
        Gson gson = this.gson;
        FieldNameReader adapter = this.adapter;
        reader.beginObject();
        // Each pass must consume one field name and its value; otherwise hasNext and endObject see
        // the wrong token.
        while (reader.hasNext()) {
            telemetryConfiguration.IconCompatParcelizer(gson, reader, adapter.readFieldId(reader));
        }
        reader.endObject();
        return telemetryConfiguration;
    }
}
