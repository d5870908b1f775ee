/*
 * Gson type adapter that converts a PackshotInfo with three string fields, packshotPath, subtitle
 * and title, to and from a JSON object. Keys are handled by number rather than by string: reading
 * turns each name into an index through FieldNameReader, and writing emits each name from an index
 * through FieldNameWriter. When AdapterLookup.exposeRequired(gson) is true, reading skips every
 * value and writing produces an empty object.
 */
package o;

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

public final class EncodedAdapter extends TypeAdapter implements AdapterMarker {
    private FieldNameReader fieldNameReader;
    private Gson gson;
    private FieldNameWriter keyWriter;

    public EncodedAdapter(Gson gson, FieldNameReader fieldNameReader, FieldNameWriter keyWriter) {
        this.gson = gson;
        this.fieldNameReader = fieldNameReader;
        this.keyWriter = keyWriter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws MalformedJsonException, EOFException,
            MalformedURLException, UnknownHostException, IOException {
        // A JSON null yields a null PackshotInfo, and skipValue consumes that token so the
        // enclosing reader stays in step.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return (Object) null;
        }
        PackshotInfo info = new PackshotInfo();
        Gson gson = this.gson;
        FieldNameReader nameReader = this.fieldNameReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Field names are resolved to numeric indexes by the name reader.
            int fieldIndex = nameReader.nextFieldIndex(jsonReader);
            // Checked before the value is read, so each branch can set its field to null and
            // consume the null token itself.
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            if (!AdapterLookup.exposeRequired(gson)) {
                // Example: a name mapped to 185 with a null value sets subtitle to null, and
                // nextNull moves past the value, so the next loop pass reads the next name.
                if (fieldIndex == 57) {
                    if (hasValue) {
                        info.packshotPath = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        info.packshotPath = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 185) {
                    if (hasValue) {
                        info.subtitle = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        info.subtitle = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 239) {
                    if (hasValue) {
                        info.title = (String) gson.getAdapter(String.class).read(jsonReader);
                    } else {
                        info.title = null;
                        jsonReader.nextNull();
                    }
                } else {
                    // Values under names with no matching index are skipped, so unknown keys are
                    // tolerated.
                    jsonReader.skipValue();
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return info;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null object is written as JSON null, not as an empty object.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        PackshotInfo info = (PackshotInfo) obj;
        Gson gson = this.gson;
        FieldNameWriter keyWriter = this.keyWriter;
        jsonWriter.beginObject();
        String packshotPath = info.packshotPath;
        if (!AdapterLookup.exposeRequired(gson)) {
            // When written, a field appears even if its value is null; the adapter returned by
            // AdapterLookup.forClass writes the value.
            keyWriter.writeName(jsonWriter, 4);
            AdapterLookup.forClass(gson, String.class, info.packshotPath).write(jsonWriter, info.packshotPath);
        }
        String subtitle = info.subtitle;
        if (!AdapterLookup.exposeRequired(gson)) {
            keyWriter.writeName(jsonWriter, 153);
            AdapterLookup.forClass(gson, String.class, info.subtitle).write(jsonWriter, info.subtitle);
        }
        String title = info.title;
        if (!AdapterLookup.exposeRequired(gson)) {
            keyWriter.writeName(jsonWriter, 220);
            AdapterLookup.forClass(gson, String.class, info.title).write(jsonWriter, info.title);
        }
        jsonWriter.endObject();
    }
}
