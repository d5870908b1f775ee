/*
 * Gson adapter that reads and writes JwtRequestHeader values. It hands the field work to the
 * header's own methods, passing Gson and a reader or writer context kept from construction.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.jwt.JwtRequestHeader;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

// Custom type adapter for JwtRequestHeader
public final class JwtRequestHeaderTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private ReaderContext metadata;
    private WriterContext policy;

    public JwtRequestHeaderTypeAdapter(Gson gson, ReaderContext readerContext, WriterContext writerContext) {
        this.gson = gson;
        this.metadata = readerContext;
        this.policy = writerContext;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed so the reader moves past it, and null is returned instead of an
        // empty header.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }

        JwtRequestHeader jwtRequestHeader = new JwtRequestHeader();
        // The header fills itself from the reader using the reader context given at construction.
        jwtRequestHeader.write(this.gson, reader, this.metadata);
        return jwtRequestHeader;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null value is written as JSON null; any other value must be a JwtRequestHeader or the
        // cast throws.
        if (obj == null) {
            writer.nullValue();
        } else {
            ((JwtRequestHeader) obj).read(this.gson, writer, this.policy);
        }
    }
}
