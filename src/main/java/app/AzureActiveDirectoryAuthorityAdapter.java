/*
 * Converts AzureActiveDirectoryAuthority objects to and from JSON. write emits a JSON null for
 * null input and otherwise delegates everything to the authority's AudioAttributesCompatParcelizer
 * with the encoder. read returns null for a JSON null and otherwise decodes into a new authority
 * through its read method with the decoder.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authorities.AzureActiveDirectoryAuthority;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class AzureActiveDirectoryAuthorityAdapter extends BaseTypeAdapter implements SerializationAdapter {
    private Gson  gson;
    private FieldNameDecoder fieldNames;
    private FieldNameEncoder elementAdapter;

    public AzureActiveDirectoryAuthorityAdapter(Gson gson, FieldNameDecoder fieldNameDecoder, FieldNameEncoder fieldNameEncoder) {
        this.gson = gson;
        this.fieldNames = fieldNameDecoder;
        this.elementAdapter = fieldNameEncoder;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // Unlike the personal-account adapter, no beginObject or endObject is written here, so the
        // callee produces the whole value.
        if (obj == null) {
            out.nullValue();
        } else {
            ((AzureActiveDirectoryAuthority) obj).AudioAttributesCompatParcelizer(this.gson, out, this.elementAdapter);
        }
    }

    @Override
    public final Object read(JsonReader in) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException {
        try {
            // Only the null check is inside the try: a MalformedJsonException or EOFException from
            // peek passes through unchanged, and any other IOException is wrapped.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }
        } catch (MalformedJsonException | EOFException e) {
            throw e;
        } catch (IOException e) {
            throw new MalformedJsonException(e);
        }
        // Each call decodes into a fresh instance, so no state carries over between reads.
        AzureActiveDirectoryAuthority azureActiveDirectoryAuthority = new AzureActiveDirectoryAuthority();
        azureActiveDirectoryAuthority.read(this.gson, in, this.fieldNames);
        return azureActiveDirectoryAuthority;
    }
}
