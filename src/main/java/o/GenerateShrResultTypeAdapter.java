/*
 * Gson adapter for GenerateShrResult that reads and writes its three string fields, errorCode,
 * errorMessage and shr, as a JSON object whose member names are handled as numeric ids. Writing
 * emits each name through idWriter and each value through a String adapter obtained from
 * areNamespacesSupported. Reading asks metadata for the id of each member name and fills the
 * matching field. Both directions check AdapterLookup.exposeRequired(gson). When it returns true,
 * no field is written and every member is skipped on read.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.result.GenerateShrResult;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class GenerateShrResultTypeAdapter extends TypeAdapter implements getIconUrl {
    private Gson gson;
    private ApplicationMetadata metadata;
    private setCurrentBreakClipTimeInMs idWriter;

    public GenerateShrResultTypeAdapter(Gson gson, ApplicationMetadata metadata, setCurrentBreakClipTimeInMs idWriter) {
        this.gson = gson;
        this.metadata = metadata;
        this.idWriter = idWriter;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        // A null result is written as a JSON null rather than an empty object.
        if (obj == null) {
            out.nullValue();
            return;
        }
        GenerateShrResult value = (GenerateShrResult) obj;
        Gson gson = this.gson;
        setCurrentBreakClipTimeInMs idWriter = this.idWriter;
        out.beginObject();
        // Each block assigns the field to obj, then writes the member name by id, here 96,
        // followed by the value. A null field value is handed to the String adapter as it is.
        if (value != (obj = value.errorCode) && !AdapterLookup.exposeRequired(gson)) {
            idWriter.RemoteActionCompatParcelizer(out, 96);
            final Class<String> clazz = String.class;
            obj = value.errorCode;
            areNamespacesSupported.AudioAttributesCompatParcelizer(gson, clazz, (String)obj).write(out,(String) obj);
        }
        if (value != (obj = value.errorMessage) && !AdapterLookup.exposeRequired(gson)) {
            idWriter.RemoteActionCompatParcelizer(out, 185);
            final Class<String> clazz2 = String.class;
            obj = value.errorMessage;
            areNamespacesSupported.AudioAttributesCompatParcelizer(gson, clazz2, (String)obj).write(out,(String) obj);
        }
        if (value != (obj = value.shr) && !AdapterLookup.exposeRequired(gson)) {
            idWriter.RemoteActionCompatParcelizer(out, 270);
            final Class<String> stringClass = String.class;
            obj = value.shr;
            areNamespacesSupported.AudioAttributesCompatParcelizer(gson, stringClass, (String)obj).write(out, (String) obj);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader googleSignIn) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        // A top-level JSON null is consumed and yields null, so the reader ends up past that
        // value.
        if (googleSignIn.peek() == JsonToken.NULL) {
            googleSignIn.skipValue();
            return null;
        }
        // Fields start at their defaults, so members absent from the input leave them unchanged.
        GenerateShrResult localVariableListResolverResult = new GenerateShrResult();
        Gson gson = this.gson;
        ApplicationMetadata metadata = this.metadata;
        googleSignIn.beginObject();
        while (googleSignIn.hasNext()) {
            // metadata turns the member name into an id. Here 113 fills shr, 201 fills
            // errorMessage and 270 fills errorCode.
            int n = metadata.write(googleSignIn);
            // Peeking after the name shows whether the value is JSON null. A null value sets the
            // field to null and is consumed with nextNull, which keeps the reader aligned for the
            // next name.
            boolean bl = googleSignIn.peek() != JsonToken.NULL;
            if (!AdapterLookup.exposeRequired(gson)) {
                if (n == 113) {
                    if (bl) {
                        localVariableListResolverResult.shr = (String) gson.getAdapter(String.class).read(googleSignIn);
                        continue;
                    }
                    localVariableListResolverResult.shr = null;
                    googleSignIn.nextNull();
                    continue;
                }
                if (n == 201) {
                    if (bl) {
                        localVariableListResolverResult.errorMessage = (String) gson.getAdapter(String.class).read(googleSignIn);
                        continue;
                    }
                    localVariableListResolverResult.errorMessage = null;
                    googleSignIn.nextNull();
                    continue;
                }
                if (n == 270) {
                    if (bl) {
                        localVariableListResolverResult.errorCode = (String) gson.getAdapter(String.class).read(googleSignIn);
                        continue;
                    }
                    localVariableListResolverResult.errorCode = null;
                    googleSignIn.nextNull();
                    continue;
                }
            }
            // Unrecognized ids are skipped, and so is every member when exposeRequired is true, so
            // extra input members don't stop parsing.
            googleSignIn.skipValue();
        }
        googleSignIn.endObject();
        return localVariableListResolverResult;
    }
}
