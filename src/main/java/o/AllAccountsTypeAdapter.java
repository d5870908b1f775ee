/*
 * Gson type adapter that converts an AllAccounts audience to and from a JSON object. Writing and
 * reading both wrap the object in begin and end calls and leave the field-level work to the
 * audience object. On write the audience gets the Gson instance and the name writer. On read it
 * gets one field index at a time, as resolved by the name reader. A JSON null maps to a Java null
 * in both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authorities.AllAccounts;
import com.microsoft.identity.common.java.authorities.AzureActiveDirectoryAudience;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class AllAccountsTypeAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private JsonNameReader fieldNames;
    private JsonNameWriter valueAdapter;

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        AzureActiveDirectoryAudience audience = (AllAccounts) obj;
        Gson gson = this.gson;
        JsonNameWriter nameWriter = this.valueAdapter;
        writer.beginObject();
        // The audience writes its own fields between the brackets opened and closed here, using
        // the shared Gson and the name writer.
        audience.RemoteActionCompatParcelizer(gson, writer, nameWriter);
        writer.endObject();
    }

    public AllAccountsTypeAdapter(Gson gson, JsonNameReader nameReader, JsonNameWriter nameWriter) {
        this.gson = gson;
        this.fieldNames = nameReader;
        this.valueAdapter = nameWriter;
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        // The null token is consumed so the reader ends up past it, and the result is null rather
        // than an empty AllAccounts.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        AzureActiveDirectoryAudience allAccounts = new AllAccounts();
        Gson gson = this.gson;
        JsonNameReader nameReader = this.fieldNames;
        reader.beginObject();
        while (reader.hasNext()) {
            // The name reader turns the next property name into an index, and the audience uses
            // that index to pick which field to fill from the reader.
            int fieldIndex = nameReader.readNameIndex(reader);
            JsonToken peek = reader.peek();
            JsonToken nullToken = JsonToken.NULL;
            boolean gsonOption = AdapterLookup.exposeRequired(gson);
            allAccounts.IconCompatParcelizer(gson, reader, fieldIndex);
        }
        reader.endObject();
        return allAccounts;
    }
}
