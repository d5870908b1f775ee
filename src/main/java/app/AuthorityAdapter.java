/*
 * Converts ActiveDirectoryFederationServicesAuthority objects to and from JSON for Gson, with JSON
 * null mapping to a Java null in both directions. Writing passes the non-null object, the Gson
 * instance and the write name table to its RemoteActionCompatParcelizer method. Reading creates an
 * empty instance and lets AudioAttributesCompatParcelizer fill it from the reader using the read
 * name table. The constructor sets the three fields once, and both directions share them.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.authorities.ActiveDirectoryFederationServicesAuthority;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

public final class AuthorityAdapter extends TypeAdapter implements SpecializedAdapter {
    private Gson gson;
    private ReadNameTable readNames;
    private WriteNameTable writeNames;

    @Override
    public final void write(JsonWriter output, Object value) throws IOException {
        // A null value becomes a JSON null literal, so reading it back returns null.
        if (value == null) {
            output.nullValue();
        } else {
            ((ActiveDirectoryFederationServicesAuthority) value).RemoteActionCompatParcelizer(this.gson, output, this.writeNames);
        }
    }

    @Override
    public final Object read(JsonReader input) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException {
        // Only the peek is guarded: MalformedJsonException and EOFException pass through
        // unchanged, and any other IOException is wrapped in a MalformedJsonException so it fits
        // the declared exceptions.
        try {
            if (input.peek() == JsonToken.NULL) {
                // The null token must be consumed so that the reader is left after this value.
                input.skipValue();
                return null;
            }
        } catch (MalformedJsonException | EOFException e) {
            throw e;
        } catch (IOException e) {
            throw new MalformedJsonException(e);
        }
        ActiveDirectoryFederationServicesAuthority activeDirectoryFederationServicesAuthority = new ActiveDirectoryFederationServicesAuthority();
        activeDirectoryFederationServicesAuthority.AudioAttributesCompatParcelizer(this.gson, input, this.readNames);
        return activeDirectoryFederationServicesAuthority;
    }

    public AuthorityAdapter(Gson gson, ReadNameTable readNames, WriteNameTable writeNames) {
        this.gson = gson;
        this.readNames = readNames;
        this.writeNames = writeNames;
    }
}
