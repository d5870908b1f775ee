/*
 * Reads and writes AccountsInOneOrganization objects as JSON objects for Gson. JSON null maps to a
 * Java null both ways. Writing opens an object and leaves every field to the object's
 * RemoteActionCompatParcelizer, which gets the Gson instance and the name writer. Reading makes a
 * fresh instance and hands each member to its IconCompatParcelizer, together with the index the
 * name reader gives for that member's name.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authorities.AccountsInOneOrganization;
import com.microsoft.identity.common.java.authorities.AzureActiveDirectoryAudience;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class AccountsInOneOrganizationAdapter extends TypeAdapter implements OptimizedAdapter {
    private Gson gson;
    private FieldNameReader metadata;
    private FieldNameWriter writer;

    public AccountsInOneOrganizationAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.metadata = nameReader;
        this.writer = nameWriter;
    }

    @Override // app.JsonTypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // A value of any other class fails here with a ClassCastException, before anything is
        // written.
        AzureActiveDirectoryAudience audience = (AccountsInOneOrganization) value;
        out.beginObject();
        audience.RemoteActionCompatParcelizer(this.gson, out, this.writer);
        out.endObject();
    }

    @Override // app.JsonTypeAdapter
    public final Object read(JsonReader in) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        // The null token is consumed so that the reader stays in step with the enclosing
        // structure.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        AzureActiveDirectoryAudience accountsInOneOrganization = new AccountsInOneOrganization();
        Gson gson = this.gson;
        FieldNameReader nameReader = this.metadata;
        in.beginObject();
        while (in.hasNext()) {
            // nextFieldIndex consumes the member name, so the value that follows is left for
            // IconCompatParcelizer to read.
            accountsInOneOrganization.IconCompatParcelizer(gson, in, nameReader.nextFieldIndex(in));
        }
        in.endObject();
        return accountsInOneOrganization;
    }
}
