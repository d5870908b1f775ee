/*
 * Gson TypeAdapter that writes and reads SerializableSpanContext objects as JSON objects with span
 * id, trace flags and trace id members. Member names are not literal strings: write emits them by
 * numeric code through FieldNameWriter, and read maps each incoming name to a numeric code through
 * FieldNameAdapter and dispatches on it. A member is handled only while
 * AdapterLookup.exposeRequired returns false for the Gson instance; otherwise it is left out on
 * write and skipped on read.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.opentelemetry.SerializableSpanContext;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.TypeAdapter;

public final class SerializableSpanContextAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private FieldNameAdapter fieldNameAdapter;
    private FieldNameWriter nameWriter;

    public SerializableSpanContextAdapter(Gson gson, FieldNameAdapter fieldNameAdapter, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.fieldNameAdapter = fieldNameAdapter;
        this.nameWriter = nameWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null object becomes a JSON null rather than an empty object.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        SerializableSpanContext spanContext = (SerializableSpanContext) obj;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.nameWriter;
        writer.beginObject();
        if ((Object) spanContext != spanContext.mSpanId && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 24);
            AdapterLookup.forClass(gson, String.class, spanContext.mSpanId).write(writer, spanContext.mSpanId);
        }
        if (!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 173);
            Byte traceFlags = spanContext.mTraceFlags;
            // The flags go through the byte adapter looked up from Gson, so they appear as a JSON
            // number.
            AdapterLookup.forClass(gson, byte.class, traceFlags).write(writer, traceFlags);
        }
        if ((Object) spanContext != spanContext.mTraceId && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 68);
            AdapterLookup.forClass(gson, String.class, spanContext.mTraceId).write(writer, spanContext.mTraceId);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        // A JSON null is consumed and yields a null result.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Members missing from the input keep whatever values the no-argument constructor gives
        // them.
        SerializableSpanContext spanContext = new SerializableSpanContext();
        Gson gson = this.gson;
        FieldNameAdapter fieldNameAdapter = this.fieldNameAdapter;
        reader.beginObject();
        while (reader.hasNext()) {
            // The code obtained here selects the member; the reader.peek() that follows then
            // decides whether its value is null.
            int peek = fieldNameAdapter.peek(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (!AdapterLookup.exposeRequired(gson)) {
                if (peek == 27) {
                    if (hasValue) {
                        // A null trace flags value is only consumed and leaves the field
                        // unchanged, whereas the two string members are cleared to null.
                        spanContext.mTraceFlags = ((Byte) gson.getAdapter(TypeHolder.of(Byte.class)).read(reader)).byteValue();
                    } else {
                        reader.nextNull();
                    }
                } else if (peek == 148) {
                    if (hasValue) {
                        spanContext.mTraceId = (String) gson.getAdapter(TypeHolder.of(String.class)).read(reader);
                    } else {
                        spanContext.mTraceId = null;
                        reader.nextNull();
                    }
                } else if (peek == 229) {
                    if (hasValue) {
                        spanContext.mSpanId = (String) gson.getAdapter(TypeHolder.of(String.class)).read(reader);
                    } else {
                        spanContext.mSpanId = null;
                        reader.nextNull();
                    }
                } else {
                    // Unrecognised members are skipped, so extra fields in the input are
                    // tolerated.
                    reader.skipValue();
                }
            } else {
                // When exposeRequired returns true, every member value is skipped and the result
                // keeps its constructor defaults.
                reader.skipValue();
            }
        }
        reader.endObject();
        return spanContext;
    }
}
