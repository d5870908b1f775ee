/*
 * Gson type adapter for UnknownAuthority. It writes an object by calling the object's own write
 * with the stored Gson and strategy, and reads one by creating a new UnknownAuthority that reads
 * itself using the stored Gson and metadata. A JSON null maps to a Java null in both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authorities.UnknownAuthority;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class UnknownAuthorityAdapter extends TypeAdapter implements getIconUrl {
    private Gson gson;
    private ApplicationMetadata metadata;
    private setCurrentBreakClipTimeInMs strategy;

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null object is written as a JSON null instead of being cast, so null values survive a
        // round trip.
        if (obj == null) {
            writer.nullValue();
            return;
        }
        ((UnknownAuthority) obj).write(this.gson, writer, this.strategy);
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        // The null token is consumed with skipValue so that the reader moves past it before null
        // is returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        UnknownAuthority unknownAuthority = new UnknownAuthority();
        unknownAuthority.read(this.gson, reader, this.metadata);
        return unknownAuthority;
    }

    public UnknownAuthorityAdapter(Gson gson, ApplicationMetadata metadata, setCurrentBreakClipTimeInMs strategy) {
        this.gson = gson;
        this.metadata = metadata;
        this.strategy = strategy;
    }
}
