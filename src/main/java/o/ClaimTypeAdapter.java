/*
 * A Gson TypeAdapter that writes and reads a RequestedClaim as a JSON object with an
 * additional-information field and a name field. Names are written through FieldNameWriter by
 * numeric code (55, 63) and read back through ApplicationMetadata as numeric indices (13, 103), so
 * the two directions use separate numbers for the same fields. When
 * AdapterLookup.exposeRequired(gson) is true, neither field is written or read.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.client.claims.RequestedClaim;
import com.microsoft.identity.client.claims.RequestedClaimAdditionalInformation;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

public final class ClaimTypeAdapter extends TypeAdapter implements GeneratedAdapter

{
    private Gson gson;
    private ApplicationMetadata metadata;
    private FieldNameWriter fieldWriter;

    public ClaimTypeAdapter(final Gson gson, final ApplicationMetadata metadata, final FieldNameWriter fieldWriter) {
        this.gson = gson;
        this.metadata = metadata;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(final JsonWriter output, final Object value) throws IOException {
        // A null claim becomes a JSON null, not an empty object, which matches read returning null
        // on a NULL token.
        if (value == null) {
            output.nullValue();
            return;
        }
        final RequestedClaim requestedClaim = (RequestedClaim)value;
        final Gson gson = this.gson;
        final FieldNameWriter nameWriter = this.fieldWriter;
        output.beginObject();
        // A field is written unless it refers to the claim object itself or exposeRequired holds.
        // Its value goes through the adapter that AdapterLookup resolves for the declared type.
        if ((Object)requestedClaim != requestedClaim.mInformation && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(output, 55);
            AdapterLookup.forClass(gson, RequestedClaimAdditionalInformation.class, requestedClaim.mInformation).write(output, requestedClaim.mInformation);
        }
        if ((Object)requestedClaim != requestedClaim.mName && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(output, 63);
            AdapterLookup.forClass(gson, String.class, requestedClaim.mName).write(output, requestedClaim.mName);
        }
        output.endObject();
    }

    @Override
    public final Object read(final JsonReader googleSignInResult) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
        if (googleSignInResult.peek() == JsonToken.NULL) {
            googleSignInResult.skipValue();
            return null;
        }
        final RequestedClaim requestedClaim = new RequestedClaim();
        final Gson gson = this.gson;
        final ApplicationMetadata metadata = this.metadata;
        googleSignInResult.beginObject();
        while (googleSignInResult.hasNext()) {
            // Turns the next property name into an index: 13 is read as the information object,
            // 103 as the name, and any other index has its value skipped, so unknown keys do no
            // harm.
            final int fieldIndex = metadata.nextFieldIndex(googleSignInResult);
            // Checked before anything is consumed, so an explicit JSON null is used up with
            // nextNull and stored as null instead of reaching the delegate adapter.
            final boolean hasValue = googleSignInResult.peek() != JsonToken.NULL;
            // While this holds, every value is skipped and the claim comes back with its default
            // fields.
            if (AdapterLookup.exposeRequired(gson)) {
                googleSignInResult.skipValue();
            }
            else {
                if (fieldIndex == 13) {
                    if (hasValue) {
                        requestedClaim.mInformation = (RequestedClaimAdditionalInformation)gson.getAdapter(RequestedClaimAdditionalInformation.class).read(googleSignInResult);
                        continue;
                    }
                    requestedClaim.mInformation = null;
                    googleSignInResult.nextNull();
                }
                else if (fieldIndex == 103) {
                    if (hasValue) {
                        requestedClaim.mName = (String)gson.getAdapter(String.class).read(googleSignInResult);
                        continue;
                    }
                    requestedClaim.mName = null;
                    googleSignInResult.nextNull();
                }
                else {
                    googleSignInResult.skipValue();
                }
            }
        }
        googleSignInResult.endObject();
        return requestedClaim;
    }
}
