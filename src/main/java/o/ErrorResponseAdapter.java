/*
 * Converts error bodies holding a code and a message string to and from JSON for Gson. Field names
 * pass through FieldWriter and FieldReader as numeric ids rather than literal strings. Each value
 * is read or written with a String adapter. AdapterLookup.exposeRequired(gson) gates both
 * directions: when it holds, no field is written and every incoming value is skipped, leaving a
 * default body.
 */
package o;


import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.TypeAdapter;

public final class ErrorResponseAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private FieldReader fieldNames;
    private FieldWriter helper;

    public ErrorResponseAdapter(Gson gson, FieldReader fieldNames, FieldWriter helper) {
        this.gson = gson;
        this.fieldNames = fieldNames;
        this.helper = helper;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null body is written as JSON null rather than as an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }

        ErrorResponse.Body body = (ErrorResponse.Body)value;
        Gson gson = this.gson;
        FieldWriter names = this.helper;
        out.beginObject();
        if (!AdapterLookup.exposeRequired(gson)) {
            names.writeName(out, 143);
            AdapterLookup.forClass(gson, String.class, body.code).write(out, body.code);
        }

        if (!AdapterLookup.exposeRequired(gson)) {
            names.writeName(out, 273);
            AdapterLookup.forClass(gson, String.class, body.message).write(out, body.message);
        }

        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null is consumed and yields a null body, so the reader ends up past the value
        // either way.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        ErrorResponse.Body body = new ErrorResponse.Body();
        Gson gson = this.gson;
        FieldReader fields = this.fieldNames;
        in.beginObject();

        while(in.hasNext()) {
            // Only the two ids matched below fill a field; any other id has its value skipped, so
            // unknown fields are ignored instead of failing the read.
            int fieldId = fields.readId(in);
            boolean present;
            // An explicit JSON null is consumed with nextNull and leaves the field null; only
            // non-null values reach the String adapter.
            if (in.peek() != JsonToken.NULL) {
                present = true;
            } else {
                present = false;
            }

            if (AdapterLookup.exposeRequired(gson)) {
                in.skipValue();
            } else if (fieldId != 118) {
                if (fieldId != 247) {
                    in.skipValue();
                } else if (present) {
                    body.message = (String)gson.getAdapter(String.class).read(in);
                } else {
                    body.message = null;
                    in.nextNull();
                }
            } else if (present) {
                body.code = (String)gson.getAdapter(String.class).read(in);
            } else {
                body.code = null;
                in.nextNull();
            }
        }

        in.endObject();
        return body;
    }
}
