/*
 * Bridges Gson streaming to the scheme object, which does its own field work: write emits a JSON
 * null for a null value and otherwise hands the writer, the Gson instance and the context to the
 * object, while read turns a JSON null into null and otherwise creates an empty instance and lets
 * it fill itself from the reader using the type token.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authscheme.PopAuthenticationSchemeWithClientKeyInternal;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Type adapter for reading and writing
 * {@link PopAuthenticationSchemeWithClientKeyInternal} objects.
 */
public final class PopAuthenticationSchemeAdapter extends TypeAdapter implements
        TypeAdapterSpec {
    private Gson gson;
    private TypeToken typeToken;
    private SerializationContext context;

    public PopAuthenticationSchemeAdapter(final Gson gson, final TypeToken typeToken, final SerializationContext context) {
        this.gson = gson;
        this.typeToken = typeToken;
        this.context = context;
    }

    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // A non-null value of any other type makes this cast throw ClassCastException.
        final PopAuthenticationSchemeWithClientKeyInternal object = (PopAuthenticationSchemeWithClientKeyInternal) value;

        object.IconCompatParcelizer(this.gson, out, this.context);
    }

    @Override
    public final Object read(final JsonReader in)
            throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token is consumed so the reader moves on to the next value.
            in.skipValue();
            return null;
        }

        final PopAuthenticationSchemeWithClientKeyInternal object =
                new PopAuthenticationSchemeWithClientKeyInternal();

        // Reading passes the type token, while writing passes the serialization context.
        object.RemoteActionCompatParcelizer(this.gson, in, this.typeToken);

        return object;
    }

}
