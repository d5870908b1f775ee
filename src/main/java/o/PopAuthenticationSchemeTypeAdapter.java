/*
 * Converts PopAuthenticationSchemeInternal values to and from JSON through Gson, leaving the
 * field-level work to methods on the scheme object itself. Writing passes the stored Gson and
 * factory to the scheme's own serialiser. Reading builds an empty scheme and lets it fill itself
 * from the reader using the stored Gson and metadata. JSON null maps to Java null in both
 * directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authscheme.PopAuthenticationSchemeInternal;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/* Gson type adapter for PopAuthenticationSchemeInternal. */
public final class PopAuthenticationSchemeTypeAdapter extends TypeAdapter implements getIconUrl {
    private Gson gson;
    private ApplicationMetadata metadata;
    /**
     * The factory is used only on the write path, and metadata only on the read path.
     */
    private setCurrentBreakClipTimeInMs factory;

    public PopAuthenticationSchemeTypeAdapter(Gson gson, ApplicationMetadata metadata, setCurrentBreakClipTimeInMs factory) {
        this.gson = gson;
        this.metadata = metadata;
        this.factory = factory;
    }

    /**
     * A null value goes to writer.nullValue(); any other value is cast,
     * so a value that is not a PopAuthenticationSchemeInternal throws ClassCastException.
     */
    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            ((PopAuthenticationSchemeInternal) value).AudioAttributesCompatParcelizer(this.gson, writer, this.factory);
        }
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        // A JSON null token is consumed with skipValue so the reader moves past it before null is
        // returned.
        if (reader.peek() != JsonToken.NULL) {
            PopAuthenticationSchemeInternal scheme = new PopAuthenticationSchemeInternal();
            // The scheme reads its own fields from the reader, and the adapter returns it as
            // filled.
            scheme.IconCompatParcelizer(this.gson, reader, this.metadata);
            return scheme;
        }
        reader.skipValue();
        return null;
    }
}
