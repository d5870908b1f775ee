/*
 * Gson type adapter that converts BearerAuthenticationSchemeInternal objects to and from JSON. It
 * does not map any fields itself: it hands the stream to the object's own
 * AudioAttributesCompatParcelizer method, along with the shared Gson. Writing passes the
 * JsonFieldWriter given at construction, and reading passes the JsonFieldReader. A null object and
 * a JSON null map to each other.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authscheme.BearerAuthenticationSchemeInternal;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class InternalTypeAdapter extends TypeAdapter implements JsonCodec {
    private Gson gson;
    private JsonFieldReader metadata;
    private JsonFieldWriter type;

    public InternalTypeAdapter(Gson gson, JsonFieldReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.metadata = fieldReader;
        this.type = fieldWriter;
    }

    @Override
    public final void write(JsonWriter output, Object object) throws IOException {
        if (object == null) {
            output.nullValue();
            return;
        }
        ((BearerAuthenticationSchemeInternal)object).AudioAttributesCompatParcelizer(this.gson, output, this.type);
    }

    @Override
    public final Object read(JsonReader input) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        // The null token must be consumed before returning, otherwise the reader stays on it and
        // the enclosing read would see the same token again.
        if (input.peek() == JsonToken.NULL) {
            input.skipValue();
            return null;
        }
        // A fresh empty instance is filled in place from the stream and then returned.
        BearerAuthenticationSchemeInternal bearerAuthenticationSchemeInternal = new BearerAuthenticationSchemeInternal();
        bearerAuthenticationSchemeInternal.AudioAttributesCompatParcelizer(this.gson, input, this.metadata);
        return bearerAuthenticationSchemeInternal;
    }
}
