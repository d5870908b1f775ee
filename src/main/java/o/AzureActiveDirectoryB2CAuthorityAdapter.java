/*
 * A Gson TypeAdapter that converts AzureActiveDirectoryB2CAuthority objects to and from JSON by
 * passing the stream to methods on the authority object itself. The Gson instance and the
 * setCurrentBreakClipTimeInMs helper go along when writing, and the ApplicationMetadata when
 * reading. A JSON null maps to a Java null in both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authorities.AzureActiveDirectoryB2CAuthority;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class AzureActiveDirectoryB2CAuthorityAdapter extends TypeAdapter implements getIconUrl {
    private Gson gson;
    private ApplicationMetadata applicationMetadata;
    private setCurrentBreakClipTimeInMs breakClip;

    public AzureActiveDirectoryB2CAuthorityAdapter(Gson gson, ApplicationMetadata applicationMetadata, setCurrentBreakClipTimeInMs breakClip) {
        this.gson = gson;
        this.applicationMetadata = applicationMetadata;
        this.breakClip = breakClip;
    }

    @Override // TypeAdapter
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
        } else {
            ((AzureActiveDirectoryB2CAuthority) obj).IconCompatParcelizer(this.gson, writer, this.breakClip);
        }
    }

    @Override // TypeAdapter
    public final Object read(JsonReader reader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        // skipValue consumes the null token, so the reader moves past it before null is returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // A fresh instance is filled by RemoteActionCompatParcelizer, which reads the entire value
        // from the reader.
        AzureActiveDirectoryB2CAuthority azureActiveDirectoryB2CAuthority = new AzureActiveDirectoryB2CAuthority();
        azureActiveDirectoryB2CAuthority.RemoteActionCompatParcelizer(this.gson, reader, this.applicationMetadata);
        return azureActiveDirectoryB2CAuthority;
    }
}
