/*
 * Converts a ClaimsRequest to and from a JSON object holding up to three RequestedClaim lists:
 * access-token, id-token and user-info claims. write emits each list under a numeric field id
 * through the namer, using the list adapter that areNamespacesSupported gives for its type token.
 * read turns each property name back into an id through fieldNameReader and takes the list adapter
 * from gson. The three collaborators are fixed at construction and shared by both directions, and
 * a JSON null maps to a null request either way.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.client.claims.ClaimsRequest;
import com.microsoft.identity.client.claims.RequestedClaim;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class ClaimsRequestTypeAdapter extends TypeAdapter implements getIconUrl {
    /**
     * Supplies the list adapters in read and the setting that AdapterLookup.exposeRequired checks
     * in both directions.
     */
    private Gson gson;
    /**
     * Reads each property name and yields its numeric id; only read uses it.
     */
    private ApplicationMetadata fieldNameReader;
    /**
     * Writes a property name for a numeric id; only write uses it.
     */
    private setCurrentBreakClipTimeInMs namer;

    public ClaimsRequestTypeAdapter(Gson gson, ApplicationMetadata fieldNameReader, setCurrentBreakClipTimeInMs namer) {
        this.gson = gson;
        this.fieldNameReader = fieldNameReader;
        this.namer = namer;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // A non-null value that is not a ClaimsRequest fails here with ClassCastException before
        // anything is written.
        ClaimsRequest request = (ClaimsRequest) value;
        Gson gson = this.gson;
        setCurrentBreakClipTimeInMs namer =
                this.namer;
        // Called before any field and paired with writer.endObject() after the last one.
        writer.beginObject();
        // Field names are written by numeric id.
        List<RequestedClaim> accessTokenClaims = request.mAccessTokenClaimsRequested;
        // When the gson requires @Expose, every
        // list is left out. The same flag makes read skip every value.
        if (request != accessTokenClaims && !AdapterLookup.exposeRequired(gson)) {
            // Id 206 names the access-token list, and the list's value is written right after
            // because an object member's name must come before its value.
            namer.RemoteActionCompatParcelizer(writer, 206);
            getEndTime accessTokenType = new getEndTime();
            // The adapter is looked up for the list's type token and writes the whole list as this
            // field's value.
            areNamespacesSupported.RemoteActionCompatParcelizer(gson, accessTokenType, accessTokenClaims).write(writer, accessTokenClaims);
        }
        List<RequestedClaim> idTokenClaims = request.mIdTokenClaimsRequested;
        if (request != idTokenClaims && !AdapterLookup.exposeRequired(gson)) {
            // Ids 222 and 9 name the id-token and user-info lists in the same way.
            namer.RemoteActionCompatParcelizer(writer, 222);
            isMovingWindow idTokenType = new isMovingWindow();
            areNamespacesSupported.RemoteActionCompatParcelizer(gson, idTokenType, idTokenClaims).write(writer, idTokenClaims);
        }
        List<RequestedClaim> userInfoClaims = request.mUserInfoClaimsRequested;
        if (request != userInfoClaims && !AdapterLookup.exposeRequired(gson)) {
            namer.RemoteActionCompatParcelizer(writer, 9);
            setIsLiveDone userInfoType = new setIsLiveDone();
            areNamespacesSupported.RemoteActionCompatParcelizer(gson, userInfoType, userInfoClaims).write(writer, userInfoClaims);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedJsonException, EOFException,
            MalformedURLException, UnknownHostException, IOException {
        List<RequestedClaim> accessTokenClaims, userInfoClaims, idTokenClaims;

        // A top-level JSON null is consumed and gives a null request instead of an empty one.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Fields absent from the JSON keep whatever values the ClaimsRequest constructor gives
        // them.
        ClaimsRequest request = new ClaimsRequest();
        Gson gson = this.gson;
        ApplicationMetadata nameReader = this.fieldNameReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // Field names are read back as numeric ids.
            int fieldId = nameReader.write(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (AdapterLookup.exposeRequired(gson)) {
                reader.skipValue();
                continue;
            }
            // Id 129 fills the access-token list, 162 the user-info list and 290 the id-token
            // list; a JSON null for any of them sets that field to null.
            if (fieldId == 129) {
                if (hasValue) {
                    accessTokenClaims = (List<RequestedClaim>) gson.getAdapter(new getEndTime())
                            .read(reader);
                } else {
                    accessTokenClaims = null;
                    // nextNull consumes the null token so the loop can go on to the next name.
                    reader.nextNull();
                }
                request.mAccessTokenClaimsRequested = accessTokenClaims;
            } else if (fieldId == 162) {
                if (hasValue) {
                    userInfoClaims = (List<RequestedClaim>) gson.getAdapter(new setIsLiveDone())
                            .read(reader);
                } else {
                    userInfoClaims = null;
                    reader.nextNull();
                }
                request.mUserInfoClaimsRequested = userInfoClaims;
            } else if (fieldId == 290) {
                if (hasValue) {
                    idTokenClaims = (List<RequestedClaim>) gson.getAdapter(new isMovingWindow())
                            .read(reader);
                } else {
                    idTokenClaims = null;
                    reader.nextNull();
                }
                request.mIdTokenClaimsRequested = idTokenClaims;
            } else {
                // An unknown id has its value skipped, so extra properties are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        return request;
    }
}
