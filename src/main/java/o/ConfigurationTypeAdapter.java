/*
 * Gson type adapter that turns a public client application configuration into a JSON object and
 * back. Writing opens an object and lets the configuration emit its own members using the
 * field-name provider. Reading creates a new configuration and hands it each member in turn, along
 * with a value the metadata adapter reads for that member. A JSON null maps to a Java null in both
 * directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.client.PublicClientApplicationConfiguration;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

public final class ConfigurationTypeAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private ApplicationMetadata metadataAdapter;
    private FieldNameProvider provider;

    public ConfigurationTypeAdapter(Gson gson, ApplicationMetadata configurationMetadataProvider, FieldNameProvider provider) {
        this.gson = gson;
        this.metadataAdapter = configurationMetadataProvider;
        this.provider = provider;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null value is written as JSON null rather than an empty object, so read gives null
        // back.
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            PublicClientApplicationConfiguration configuration = (PublicClientApplicationConfiguration) value;
            jsonWriter.beginObject();
            configuration.RemoteActionCompatParcelizer(this.gson, jsonWriter, this.provider);
            jsonWriter.endObject();
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        } else {
            // Starts from a newly built configuration; only members present in the JSON are passed
            // to it.
            PublicClientApplicationConfiguration configuration = new PublicClientApplicationConfiguration();
            Gson gson = this.gson;
            ApplicationMetadata metadataAdapter = this.metadataAdapter;
            jsonReader.beginObject();
            // Each pass must consume one whole member, or hasNext never turns false. Java
            // evaluates arguments left to right, so metadataAdapter.write reads from the reader
            // before the configuration's method does.
            while (jsonReader.hasNext()) {
                configuration.RemoteActionCompatParcelizer(gson, jsonReader, metadataAdapter.write(jsonReader));
            }
            jsonReader.endObject();
            return configuration;
        }
    }
}
