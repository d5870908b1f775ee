/*
 * Converts AnyOrganizationalAccount values to and from JSON with Gson. Reading creates an empty
 * account and lets it consume each field in turn, using the index the field name reader maps that
 * field's name to. Writing opens an object and lets the account emit its own fields through the
 * field name writer. A JSON null maps to a null account in both directions.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authorities.AnyOrganizationalAccount;
import com.microsoft.identity.common.java.authorities.AzureActiveDirectoryAudience;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class OrganizationalAccountAdapter extends TypeAdapterBase implements GeneratedAdapter {
    private FieldNameWriter fieldNameWriter;
    private Gson gson;
    private FieldNameReader fieldNameReader;

    public OrganizationalAccountAdapter(Gson gson, FieldNameReader fieldNameReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldNameReader = fieldNameReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final Object read(JsonReader jsonInput) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException {
        try {
            // The null token is consumed before returning, so the reader moves past it.
            if (jsonInput.peek() == JsonToken.NULL) {
                jsonInput.skipValue();
                return null;
            }
            AzureActiveDirectoryAudience account = new AnyOrganizationalAccount();
            Gson gson = this.gson;
            FieldNameReader fieldNameReader = this.fieldNameReader;
            jsonInput.beginObject();
            // The loop relies on each call consuming one name-value pair; once none remain,
            // endObject requires the object's closing brace.
            while (jsonInput.hasNext()) {
                account.IconCompatParcelizer(gson, jsonInput, fieldNameReader.nextFieldIndex(jsonInput));
            }
            jsonInput.endObject();
            return account;
        } catch (MalformedJsonException | EOFException | MalformedURLException | UnknownHostException e) {
            throw e;
        } catch (IOException e) {
            throw new MalformedJsonException(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonOutput, Object obj) throws IOException {
        if (obj == null) {
            jsonOutput.nullValue();
            return;
        }
        // The cast throws ClassCastException for any non-null object that is not an
        // AnyOrganizationalAccount.
        AzureActiveDirectoryAudience account = (AnyOrganizationalAccount) obj;
        jsonOutput.beginObject();
        FieldNameWriter fieldNameWriter = this.fieldNameWriter;
        Gson gson = this.gson;
        account.RemoteActionCompatParcelizer(gson, jsonOutput, fieldNameWriter);
        jsonOutput.endObject();
    }
}
