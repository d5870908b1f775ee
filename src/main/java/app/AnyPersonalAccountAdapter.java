/*
 * Converts AnyPersonalAccount audiences to and from JSON over Gson's streaming reader and writer.
 * write emits a JSON null for null input; otherwise it opens an object, hands the Gson instance,
 * the writer and the encoder to the audience's RemoteActionCompatParcelizer, and closes the
 * object. read maps a JSON null to null; otherwise it builds a fresh AnyPersonalAccount and passes
 * each member's decoded field index to IconCompatParcelizer. Any IOException that read does not
 * declare is rethrown as a MalformedJsonException.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authorities.AnyPersonalAccount;
import com.microsoft.identity.common.java.authorities.AzureActiveDirectoryAudience;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class AnyPersonalAccountAdapter extends BaseTypeAdapter implements SerializationAdapter {
    private Gson  gson;
    private FieldNameDecoder fieldNames;
    private FieldNameEncoder elementAdapter;

    public AnyPersonalAccountAdapter(Gson gson, FieldNameDecoder fieldNameDecoder, FieldNameEncoder fieldNameEncoder) {
        this.gson = gson;
        this.fieldNames = fieldNameDecoder;
        this.elementAdapter = fieldNameEncoder;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        if (obj == null) {
            out.nullValue();
            return;
        }
        // The cast fails with ClassCastException before anything is written if obj is not an
        // AnyPersonalAccount.
        AzureActiveDirectoryAudience audience = (AnyPersonalAccount) obj;
        Gson gson = this.gson;
        FieldNameEncoder fieldNameEncoder = this.elementAdapter;
        out.beginObject();
        audience.RemoteActionCompatParcelizer(gson, out, fieldNameEncoder);
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException {
        // The specific exceptions are listed first because Java requires subclass catches before
        // the IOException catch; the second clause wraps every other IOException so the method
        // keeps its narrower throws list.
        try {
            return readAudience(in);
        } catch (MalformedJsonException | EOFException | MalformedURLException | UnknownHostException e) {
            throw e;
        } catch (IOException e) {
            throw new MalformedJsonException(e);
        }
    }

    private Object readAudience(JsonReader in) throws IOException {
        // skipValue consumes the null token so the caller's reader moves past it.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        AzureActiveDirectoryAudience audience = new AnyPersonalAccount();
        Gson gson = this.gson;
        FieldNameDecoder fieldNameDecoder = this.fieldNames;
        in.beginObject();
        while (in.hasNext()) {
            // readFieldIndex consumes the member name; the index it returns tells
            // IconCompatParcelizer which field the following value belongs to.
            int fieldIndex = fieldNameDecoder.readFieldIndex(in);
            in.peek();
            JsonToken nullToken = JsonToken.NULL;
            boolean gsonFlag = AdapterLookup.exposeRequired(gson);
            audience.IconCompatParcelizer(gson, in, fieldIndex);
        }
        // endObject only succeeds once the loop has consumed every member, so each iteration must
        // consume both a name and its value.
        in.endObject();
        return audience;
    }
}
