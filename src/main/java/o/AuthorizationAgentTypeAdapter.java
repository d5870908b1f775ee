/*
 * Gson adapter that stores an AuthorizationAgent constant as a numeric id instead of its name.
 * Writing maps the constant to an id and hands it to idWriter. Reading asks metadata for an id
 * from the reader and maps it back to a constant. The ids used for writing and for reading come
 * from two separate tables.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.ui.AuthorizationAgent;

import java.io.EOFException;
import java.io.IOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class AuthorizationAgentTypeAdapter extends TypeAdapter implements getIconUrl {
    private Gson gson;
    private ApplicationMetadata metadata;
    private setCurrentBreakClipTimeInMs idWriter;

    public AuthorizationAgentTypeAdapter(Gson gson, ApplicationMetadata metadata, setCurrentBreakClipTimeInMs idWriter) {
        this.gson = gson;
        this.metadata = metadata;
        this.idWriter = idWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // A null agent becomes a JSON null rather than being passed to idWriter.
        if (obj == null) {
            out.nullValue();
            return;
        }
        // BROWSER, DEFAULT and WEBVIEW map to 253, 23 and 114, and any other value falls through
        // to -1.
        this.idWriter.write(out, obj == AuthorizationAgent.BROWSER ? 253 :
                                obj == AuthorizationAgent.DEFAULT ? 23 :
                                obj == AuthorizationAgent.WEBVIEW ? 114 :
                                -1);
    }

    @Override
    public final Object read(JsonReader googleSignIn) throws MalformedJsonException, EOFException {
        // The id is matched against 132, 163 and 223. Any other id returns null rather than
        // throwing.
        int n = this.metadata.AudioAttributesCompatParcelizer(googleSignIn);
        if (n != 132) {
            if (n != 163) {
                if (n != 223) {
                    return null;
                }
                return AuthorizationAgent.WEBVIEW;
            } else {
                return AuthorizationAgent.BROWSER;
            }
        } else {
            return AuthorizationAgent.DEFAULT;
        }
    }
}
