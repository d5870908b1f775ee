/*
 * Gson adapter for ErrorPayload.Envelope, an object whose only handled member is its error field
 * of type ErrorPayload.Details. write emits an object and writes the field name through
 * FieldNameWriter. It then delegates the value to the adapter that AdapterLookup.forClass returns.
 * read maps each incoming name to an integer through FieldNameIndex and fills error only for index
 * 167. In both directions, when AdapterLookup.exposeRequired(gson) returns true, the field is left
 * out, giving "{}" on write or an envelope with no error on read. read passes only a fixed set of
 * checked exceptions to callers.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class EnvelopeTypeAdapter extends TypeAdapter implements JsonAdapterMarker {
    private Gson gson;
    private FieldNameIndex nameReader;
    private FieldNameWriter writer;

    @Override
    public final void write(JsonWriter jsonwriter, Object obj) throws IOException {
        // A null envelope is written as JSON null rather than an empty object.
        if (obj == null) {
            jsonwriter.nullValue();
            return;
        }
        ErrorPayload.Envelope envelope = (ErrorPayload.Envelope) obj;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.writer;
        jsonwriter.beginObject();
        ErrorPayload.Details error = envelope.error;
        // When this check fails, the output is just an empty object and the error value is not
        // visited.
        if (!AdapterLookup.exposeRequired(gson)) {
            // writes the name of the error field
            nameWriter.writeName(jsonwriter, 45);
            AdapterLookup.forClass(gson, ErrorPayload.Details.class, envelope.error).write(jsonwriter, envelope.error);
        }
        jsonwriter.endObject();
    }

    @Override
    public final Object read(JsonReader jsonreader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException {
        // Every failure of the inner reader is funnelled through this try, so callers see only the
        // four declared exception types.
        try {
            return readEnvelope(jsonreader);
        } catch (MalformedJsonException | EOFException | MalformedURLException | UnknownHostException e) {
            // The declared types are rethrown unchanged, so a truncated stream still surfaces as
            // EOFException.
            throw e;
        } catch (IOException e) {
            // Any other IOException is wrapped, so its cause stays reachable from the
            // MalformedJsonException.
            throw new MalformedJsonException(e);
        }
    }

    private Object readEnvelope(JsonReader jsonreader) throws IOException {
        // A JSON null yields a null envelope, not an empty one, and the null token is consumed.
        if (jsonreader.peek() == JsonToken.NULL) {
            jsonreader.skipValue();
            return null;
        }
        ErrorPayload.Envelope envelope = new ErrorPayload.Envelope();
        Gson gson = this.gson;
        FieldNameIndex names = this.nameReader;
        jsonreader.beginObject();
        while (jsonreader.hasNext()) {
            // The name is consumed first, so the peek that follows sees that field's value.
            int nameIndex = names.nextNameIndex(jsonreader);
            boolean hasValue = jsonreader.peek() != JsonToken.NULL;
            // 167 is the key of the error field; every other field is skipped
            if (!AdapterLookup.exposeRequired(gson) && nameIndex == 167) {
                if (hasValue) {
                    envelope.error = (ErrorPayload.Details) gson.getAdapter(ErrorPayload.Details.class).read(jsonreader);
                } else {
                    // An explicit JSON null clears error, and nextNull consumes the token so the
                    // loop stays in step with the stream.
                    envelope.error = null;
                    jsonreader.nextNull();
                }
            } else {
                // Skipping every unmatched value, objects and arrays included, keeps the reader
                // aligned on the next name.
                jsonreader.skipValue();
            }
        }
        jsonreader.endObject();
        return envelope;
    }

    public EnvelopeTypeAdapter(Gson gson, FieldNameIndex nameReader, FieldNameWriter writer) {
        this.gson = gson;
        this.nameReader = nameReader;
        this.writer = writer;
    }
}
