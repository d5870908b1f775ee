/*
 * Converts a BrokerRequest to and from a JSON object through Gson, one property per request field,
 * with property names passed as integer ids to the injected name writer on output and returned as
 * ids by the name reader on input. write emits the fields in one fixed order and hands each value
 * to the adapter that AdapterLookup resolves for its declared type. read starts from a
 * BrokerRequest built by its no-argument constructor and fills in whichever ids it meets, in any
 * order. Both directions call AdapterLookup.exposeRequired(gson) for every field and drop that
 * field when it returns true.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.internal.broker.BrokerRequest;
import com.microsoft.identity.common.java.authscheme.AbstractAuthenticationScheme;
import com.microsoft.identity.common.java.opentelemetry.SerializableSpanContext;
import com.microsoft.identity.common.java.request.SdkType;
import com.microsoft.identity.common.java.ui.BrowserDescriptor;
import com.microsoft.identity.common.java.ui.PreferredAuthMethod;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Extends the raw TypeAdapter, so write receives a plain Object and read returns a plain Object;
 * the BrokerRequest type is enforced only by the cast inside write.
 */
public final class BrokerRequestTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    /**
     * Passed to exposeRequired for every field and used to obtain the value adapters in both
     * directions.
     */
    private Gson gson;
    /**
     * Consulted once per property in read, where readFieldId turns the incoming name into the id
     * that the switch dispatches on.
     */
    private FieldNameReader metadata;
    /**
     * Used only by write; its ids are independent of the reader's, e.g. mApplicationName goes out
     * as 164 but is read back as 251.
     */
    private FieldNameWriter writer;

    /**
     * All three collaborators are stored exactly as given, with no null checks.
     */
    public BrokerRequestTypeAdapter(Gson gson, FieldNameReader fieldNameReader, FieldNameWriter fieldNameWriter) {
        this.gson = gson;
        this.metadata = fieldNameReader;
        this.writer = fieldNameWriter;
    }

    /**
     * A field whose value is null still passes the reference check, because the request itself is
     * non-null here, so it is handed to its adapter rather than omitted.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null request becomes a bare JSON null with no object around it, which read's leading
        // NULL check turns back into null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // Any argument that is not a BrokerRequest fails here with ClassCastException, before
        // anything is written for it.
        BrokerRequest brokerRequest = (BrokerRequest) obj;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.writer;
        // The matching endObject comes only after the last field, so an exception from any adapter
        // in between leaves this object unclosed in the writer.
        jsonWriter.beginObject();
        // Each field is written under its numeric name id unless the Gson flag suppresses it.
        if ((Object) brokerRequest != brokerRequest.mApplicationName && !AdapterLookup.exposeRequired(gson)) {
            // Inside an object, JsonWriter needs a name before each value, so writeFieldName must
            // run before the value write; the number given to it stands for this field's name in
            // the output.
            nameWriter.writeFieldName(jsonWriter, 164);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mApplicationName).write(jsonWriter, brokerRequest.mApplicationName);
        }
        if ((Object) brokerRequest != brokerRequest.mApplicationVersion && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 177);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mApplicationVersion).write(jsonWriter, brokerRequest.mApplicationVersion);
        }
        if ((Object) brokerRequest != brokerRequest.mAuthenticationScheme && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 21);
            // The scheme goes through the adapter resolved for AbstractAuthenticationScheme, so
            // its JSON shape is whatever that adapter produces, not a String.
            AdapterLookup.forClass(gson, AbstractAuthenticationScheme.class, brokerRequest.mAuthenticationScheme).write(jsonWriter, brokerRequest.mAuthenticationScheme);
        }
        if ((Object) brokerRequest != brokerRequest.mAuthority && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 91);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mAuthority).write(jsonWriter, brokerRequest.mAuthority);
        }
        if ((Object) brokerRequest != brokerRequest.mAuthorizationAgent && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 141);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mAuthorizationAgent).write(jsonWriter, brokerRequest.mAuthorizationAgent);
        }
        if ((Object) brokerRequest != brokerRequest.mChildClientId && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 76);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mChildClientId).write(jsonWriter, brokerRequest.mChildClientId);
        }
        if ((Object) brokerRequest != brokerRequest.mChildRedirectUri && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 40);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mChildRedirectUri).write(jsonWriter, brokerRequest.mChildRedirectUri);
        }
        if ((Object) brokerRequest != brokerRequest.mClaims && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 110);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mClaims).write(jsonWriter, brokerRequest.mClaims);
        }
        if ((Object) brokerRequest != brokerRequest.mClientId && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 171);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mClientId).write(jsonWriter, brokerRequest.mClientId);
        }
        if ((Object) brokerRequest != brokerRequest.mCorrelationId && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 88);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mCorrelationId).write(jsonWriter, brokerRequest.mCorrelationId);
        }
        if ((Object) brokerRequest != brokerRequest.mEnvironment && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 251);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mEnvironment).write(jsonWriter, brokerRequest.mEnvironment);
        }
        if ((Object) brokerRequest != brokerRequest.mExtraOptions && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 148);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mExtraOptions).write(jsonWriter, brokerRequest.mExtraOptions);
        }
        if ((Object) brokerRequest != brokerRequest.mExtraQueryStringParameter && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 157);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mExtraQueryStringParameter).write(jsonWriter, brokerRequest.mExtraQueryStringParameter);
        }
        // The boolean fields skip the reference check, so unless exposeRequired is true they are
        // written even when false; mForceRefresh goes out as id 38 and is read back as id 16.
        if (!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 38);
            AdapterLookup.forClass(gson, boolean.class, brokerRequest.mForceRefresh).write(jsonWriter, brokerRequest.mForceRefresh);
        }
        if ((Object) brokerRequest != brokerRequest.mHomeAccountId && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 254);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mHomeAccountId).write(jsonWriter, brokerRequest.mHomeAccountId);
        }
        if ((Object) brokerRequest != brokerRequest.mLocalAccountId && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 290);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mLocalAccountId).write(jsonWriter, brokerRequest.mLocalAccountId);
        }
        if ((Object) brokerRequest != brokerRequest.mMsalVersion && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 36);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mMsalVersion).write(jsonWriter, brokerRequest.mMsalVersion);
        }
        if (!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 118);
            // Written like mForceRefresh; read expects it under id 55 and reads it back through
            // the Boolean adapter.
            AdapterLookup.forClass(gson, boolean.class, brokerRequest.mMultipleCloudsSupported).write(jsonWriter, brokerRequest.mMultipleCloudsSupported);
        }
        if (!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 287);
            // Written as id 287 but matched as id 284 in read.
            AdapterLookup.forClass(gson, boolean.class, brokerRequest.mPowerOptCheckEnabled).write(jsonWriter, brokerRequest.mPowerOptCheckEnabled);
        }
        if ((Object) brokerRequest != brokerRequest.mPreferredAuthMethod && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 39);
            // Enum-like and descriptor fields use the adapter resolved for their own class, so
            // their JSON form depends on the adapter that lookup returns for that class.
            AdapterLookup.forClass(gson, PreferredAuthMethod.class, brokerRequest.mPreferredAuthMethod).write(jsonWriter, brokerRequest.mPreferredAuthMethod);
        }
        if ((Object) brokerRequest != brokerRequest.mPreferredBrowser && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 198);
            AdapterLookup.forClass(gson, BrowserDescriptor.class, brokerRequest.mPreferredBrowser).write(jsonWriter, brokerRequest.mPreferredBrowser);
        }
        if ((Object) brokerRequest != brokerRequest.mPrompt && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 56);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mPrompt).write(jsonWriter, brokerRequest.mPrompt);
        }
        if ((Object) brokerRequest != brokerRequest.mRedirect && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 115);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mRedirect).write(jsonWriter, brokerRequest.mRedirect);
        }
        if ((Object) brokerRequest != brokerRequest.mScope && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 235);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mScope).write(jsonWriter, brokerRequest.mScope);
        }
        if ((Object) brokerRequest != brokerRequest.mSdkType && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 113);
            AdapterLookup.forClass(gson, SdkType.class, brokerRequest.mSdkType).write(jsonWriter, brokerRequest.mSdkType);
        }
        if ((Object) brokerRequest != brokerRequest.mSpanContext && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 64);
            // The span context is written under id 64 and matched under id 190 in read.
            AdapterLookup.forClass(gson, SerializableSpanContext.class, brokerRequest.mSpanContext).write(jsonWriter, brokerRequest.mSpanContext);
        }
        if ((Object) brokerRequest != brokerRequest.mUserName && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeFieldName(jsonWriter, 241);
            AdapterLookup.forClass(gson, String.class, brokerRequest.mUserName).write(jsonWriter, brokerRequest.mUserName);
        }
        // Closes the object opened above; every field block must finish before this call, or
        // JsonWriter rejects the close.
        jsonWriter.endObject();
    }

    /**
     * Returns null for JSON null, otherwise a new BrokerRequest filled from the object's
     * properties. Every listed exception is an IOException subtype, so a caller handling
     * IOException covers them all.
     */
    @Override
    public final Object read(JsonReader reader) throws MalformedJsonException, EOFException,
            MalformedURLException, UnknownHostException, IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Consuming the null token matters: returning without it would leave the null in the
            // stream for the caller's next read.
            reader.skipValue();
            return null;
        }
        // Any field absent from the JSON keeps the value the no-argument constructor gave it; read
        // never resets fields on its own.
        BrokerRequest brokerRequest = new BrokerRequest();
        Gson gson = this.gson;
        FieldNameReader nameReader = this.metadata;
        // Fails with IllegalStateException when the value is neither null nor an object, e.g. a
        // bare string or an array.
        reader.beginObject();
        // A property repeated in the JSON is read each time it appears, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            // Field names arrive as numeric ids; unknown ids are skipped.
            int fieldId = nameReader.readFieldId(reader);
            // Fixed before any branch consumes the value: true for every token except JSON null,
            // so each case either reads through an adapter or consumes the null itself.
            boolean hasValue = (reader.peek() != JsonToken.NULL) && true;
            // When this is true every value is skipped, but the loop still walks to the end of the
            // object, so the result holds only constructor defaults.
            if (AdapterLookup.exposeRequired(gson)) {
                reader.skipValue();
            } else {
                // These ids come from the reader and do not line up with the writer's: 251 selects
                // mApplicationName here but mEnvironment in write, and 254 selects mAuthority here
                // but mHomeAccountId in write.
                switch (fieldId) {
                    case 10:
                        if (hasValue) {
                            // Each case reads a present value with the Gson adapter for the
                            // field's type and breaks, so the lines after the if run only for JSON
                            // null.
                            brokerRequest.mApplicationVersion = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        // A JSON null clears the String field, and nextNull then consumes the
                        // token so the following hasNext sees the next property.
                        brokerRequest.mApplicationVersion = null;
                        reader.nextNull();
                        break;
                    case 14:
                        if (hasValue) {
                            brokerRequest.mEnvironment = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mEnvironment = null;
                        reader.nextNull();
                        break;
                    case 16:
                        if (hasValue) {
                            // Read as a boxed Boolean and assigned to the field.
                            brokerRequest.mForceRefresh = (Boolean) gson.getAdapter(TypeReference.of(Boolean.class)).read(reader);
                            break;
                        }
                        // Unlike the object cases, a null here leaves mForceRefresh unchanged: a
                        // property with id 16 and value null keeps the constructor's value.
                        reader.nextNull();
                        break;
                    case 18:
                        if (hasValue) {
                            brokerRequest.mExtraOptions = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mExtraOptions = null;
                        reader.nextNull();
                        break;
                    case 26:
                        if (hasValue) {
                            brokerRequest.mChildClientId = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mChildClientId = null;
                        reader.nextNull();
                        break;
                    case 30:
                        if (hasValue) {
                            brokerRequest.mAuthorizationAgent = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mAuthorizationAgent = null;
                        reader.nextNull();
                        break;
                    case 51:
                        if (hasValue) {
                            brokerRequest.mChildRedirectUri = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mChildRedirectUri = null;
                        reader.nextNull();
                        break;
                    case 54:
                        if (hasValue) {
                            brokerRequest.mUserName = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mUserName = null;
                        reader.nextNull();
                        break;
                    case 55:
                        if (hasValue) {
                            brokerRequest.mMultipleCloudsSupported = (Boolean) gson.getAdapter(TypeReference.of(Boolean.class)).read(reader);
                            break;
                        }
                        // Same as id 16: a null only consumes the token and
                        // mMultipleCloudsSupported stays as constructed.
                        reader.nextNull();
                        break;
                    case 59:
                        if (hasValue) {
                            brokerRequest.mLocalAccountId = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mLocalAccountId = null;
                        reader.nextNull();
                        break;
                    case 130:
                        if (hasValue) {
                            brokerRequest.mClaims = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mClaims = null;
                        reader.nextNull();
                        break;
                    case 137:
                        if (hasValue) {
                            // Which concrete class comes back depends on the adapter Gson returns
                            // for AbstractAuthenticationScheme, since only the declared base type
                            // is requested.
                            brokerRequest.mAuthenticationScheme = (AbstractAuthenticationScheme) gson.getAdapter(TypeReference.of(AbstractAuthenticationScheme.class)).read(reader);
                            break;
                        }
                        brokerRequest.mAuthenticationScheme = null;
                        reader.nextNull();
                        break;
                    case 141:
                        if (hasValue) {
                            brokerRequest.mCorrelationId = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mCorrelationId = null;
                        reader.nextNull();
                        break;
                    case 147:
                        if (hasValue) {
                            brokerRequest.mMsalVersion = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mMsalVersion = null;
                        reader.nextNull();
                        break;
                    case 155:
                        if (hasValue) {
                            brokerRequest.mHomeAccountId = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mHomeAccountId = null;
                        reader.nextNull();
                        break;
                    case 157:
                        if (hasValue) {
                            brokerRequest.mSdkType = (SdkType) gson.getAdapter(TypeReference.of(SdkType.class)).read(reader);
                            break;
                        }
                        brokerRequest.mSdkType = null;
                        reader.nextNull();
                        break;
                    case 172:
                        if (hasValue) {
                            brokerRequest.mClientId = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mClientId = null;
                        reader.nextNull();
                        break;
                    case 184:
                        if (hasValue) {
                            brokerRequest.mExtraQueryStringParameter = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mExtraQueryStringParameter = null;
                        reader.nextNull();
                        break;
                    case 190:
                        if (hasValue) {
                            brokerRequest.mSpanContext = (SerializableSpanContext) gson.getAdapter(TypeReference.of(SerializableSpanContext.class)).read(reader);
                            break;
                        }
                        brokerRequest.mSpanContext = null;
                        reader.nextNull();
                        break;
                    case 217:
                        if (hasValue) {
                            brokerRequest.mScope = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mScope = null;
                        reader.nextNull();
                        break;
                    case 222:
                        if (hasValue) {
                            brokerRequest.mRedirect = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mRedirect = null;
                        reader.nextNull();
                        break;
                    case 236:
                        if (hasValue) {
                            brokerRequest.mPreferredBrowser = (BrowserDescriptor) gson.getAdapter(TypeReference.of(BrowserDescriptor.class)).read(reader);
                            break;
                        }
                        brokerRequest.mPreferredBrowser = null;
                        reader.nextNull();
                        break;
                    case 250:
                        if (hasValue) {
                            brokerRequest.mPreferredAuthMethod = (PreferredAuthMethod) gson.getAdapter(TypeReference.of(PreferredAuthMethod.class)).read(reader);
                            break;
                        }
                        brokerRequest.mPreferredAuthMethod = null;
                        reader.nextNull();
                        break;
                    case 251:
                        if (hasValue) {
                            brokerRequest.mApplicationName = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mApplicationName = null;
                        reader.nextNull();
                        break;
                    case 254:
                        if (hasValue) {
                            brokerRequest.mAuthority = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mAuthority = null;
                        reader.nextNull();
                        break;
                    case 273:
                        if (hasValue) {
                            brokerRequest.mPrompt = (String) gson.getAdapter(TypeReference.of(String.class)).read(reader);
                            break;
                        }
                        brokerRequest.mPrompt = null;
                        reader.nextNull();
                        break;
                    case 284:
                        if (hasValue) {
                            brokerRequest.mPowerOptCheckEnabled = (Boolean) gson.getAdapter(TypeReference.of(Boolean.class)).read(reader);
                            break;
                        }
                        // Third boolean case: a null leaves mPowerOptCheckEnabled as constructed.
                        reader.nextNull();
                        break;
                    default:
                        // skipValue discards the whole value, nested objects and arrays included,
                        // so an unrecognized property never stops the loop.
                        reader.skipValue();
                        break;
                }
            }
        }
        // Reached only after hasNext returns false, with the reader at the closing brace of this
        // object.
        reader.endObject();
        // Returned even if no property matched, e.g. {} yields a request holding only constructor
        // values.
        return brokerRequest;
    }
}
