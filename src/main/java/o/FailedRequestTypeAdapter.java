/*
 * Gson TypeAdapter that writes and reads a FailedRequest as a JSON object with up to three string
 * fields: API id, correlation id and error. write precedes each value with a clipTimeAdapter call
 * that takes a fixed number per field, then serializes the value with the String adapter obtained
 * from areNamespacesSupported. read maps each incoming property name to a numeric index through
 * metadata and fills the matching field. Whenever AdapterLookup.exposeRequired(gson) is true, both
 * directions leave the fields alone, so the object is written empty or read with every value
 * skipped.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.eststelemetry.FailedRequest;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class FailedRequestTypeAdapter extends TypeAdapter implements getIconUrl {
    private Gson gson;
    private setCurrentBreakClipTimeInMs clipTimeAdapter;
    private ApplicationMetadata metadata;

    public FailedRequestTypeAdapter(Gson gson, ApplicationMetadata applicationMetadata, setCurrentBreakClipTimeInMs clipTimeAdapter) {
        this.gson = gson;
        this.metadata = applicationMetadata;
        this.clipTimeAdapter = clipTimeAdapter;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null object becomes JSON null rather than an empty object.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        // The cast assumes Gson only hands this adapter FailedRequest values.
        FailedRequest failedRequest = (FailedRequest) obj;
        Gson gson = this.gson;
        setCurrentBreakClipTimeInMs clipTimeAdapter = this.clipTimeAdapter;
        writer.beginObject();
        // Fields go out in the order API id, correlation id, error; each is skipped whenever
        // exposeRequired is true.
        if (!((Object) failedRequest == failedRequest.mApiId || AdapterLookup.exposeRequired(gson))) {
            clipTimeAdapter.RemoteActionCompatParcelizer(writer, 79);
            areNamespacesSupported.AudioAttributesCompatParcelizer(gson, String.class, failedRequest.mApiId).write(writer, failedRequest.mApiId);
        }
        if (!((Object) failedRequest == failedRequest.mCorrelationId || AdapterLookup.exposeRequired(gson))) {
            clipTimeAdapter.RemoteActionCompatParcelizer(writer, 58);
            areNamespacesSupported.AudioAttributesCompatParcelizer(gson, String.class, failedRequest.mCorrelationId).write(writer, failedRequest.mCorrelationId);
        }
        if (!((Object) failedRequest == failedRequest.mError || AdapterLookup.exposeRequired(gson))) {
            clipTimeAdapter.RemoteActionCompatParcelizer(writer, 93);
            areNamespacesSupported.AudioAttributesCompatParcelizer(gson, String.class, failedRequest.mError).write(writer, failedRequest.mError);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        // A JSON null is consumed and yields null, the counterpart of the null case in write.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        FailedRequest failedRequest = new FailedRequest();
        Gson gson = this.gson;
        ApplicationMetadata applicationMetadata = this.metadata;
        reader.beginObject();
        while (reader.hasNext()) {
            // metadata turns the next property name into an index: 9 selects the API id, 196 the
            // error and 206 the correlation id, and any other index is skipped, so unknown
            // properties don't stop parsing.
            int fieldIndex = applicationMetadata.write(reader);
            // Checked before the value is consumed, so an explicit JSON null is stored as null and
            // consumed with nextNull.
            boolean notNull = reader.peek() != JsonToken.NULL;
            if (!AdapterLookup.exposeRequired(gson)) {
                if (fieldIndex == 9) {
                    if (notNull) {
                        failedRequest.mApiId = (String) gson.getAdapter(String.class).read(reader);
                    } else {
                        failedRequest.mApiId = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex == 196) {
                    if (notNull) {
                        failedRequest.mError = (String) gson.getAdapter(String.class).read(reader);
                    } else {
                        failedRequest.mError = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex != 206) {
                    reader.skipValue();
                } else if (notNull) {
                    failedRequest.mCorrelationId = (String) gson.getAdapter(String.class).read(reader);
                } else {
                    failedRequest.mCorrelationId = null;
                    reader.nextNull();
                }
            } else {
                // With exposeRequired true, every value is skipped and the FailedRequest keeps
                // whatever its constructor set.
                reader.skipValue();
            }
        }
        reader.endObject();
        return failedRequest;
    }
}
