/*
 * Converts BrokerResult objects to and from JSON objects for Gson, handling each field explicitly.
 * write emits an object with its properties in a fixed order: the FieldNameWriter produces each
 * name from an int index, and an adapter fetched through AdapterLookup writes each value. read
 * walks an object, turns each property name into an int with the FieldNameIndex, and switches on
 * that int to fill a fresh BrokerResult. The two directions number fields differently, so
 * mAccessToken is 266 when written but 164 when read. Both directions call
 * AdapterLookup.exposeRequired(gson) once per property, and while it returns true no property is
 * written or assigned.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.internal.broker.BrokerResult;
import com.microsoft.identity.common.java.cache.ICacheRecord;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Extends the raw TypeAdapter, so write takes any Object and casts it, and read hands back its
 * BrokerResult typed as Object.
 */
public final class BrokerResultTypeAdapter extends TypeAdapter implements AdapterMarker {
    /**
     * Consulted for the exposeRequired check and as the source of every value adapter, in both
     * write and read.
     */
    private Gson gson;
    /**
     * Turns a property name into the int that read switches on; only read uses it.
     */
    private FieldNameIndex fieldNames;
    /**
     * Writes a property name for an int index; only write uses it, and its numbering does not
     * match that of fieldNames.
     */
    private FieldNameWriter fieldWriter;

    /**
     * No argument is checked here; a null collaborator only matters once the method that uses it
     * runs.
     */
    public BrokerResultTypeAdapter(Gson gson, final FieldNameIndex fieldNames, final FieldNameWriter fieldWriter) {
        this.gson = gson;
        this.fieldNames = fieldNames;
        this.fieldWriter = fieldWriter;
    }

    /**
     * Fields are visited alphabetically by name, from mAccessToken to mUserName. This order is
     * only a convention, because read accepts properties in any order.
     */
    @Override
    public final void write(final JsonWriter jsonWriter, final Object value) throws IOException {
        // A null input becomes a JSON null rather than an empty object, which read in turn maps
        // back to a null result.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        // A non-null argument of any other class throws ClassCastException here, before
        // beginObject, so nothing reaches the writer.
        final BrokerResult brokerResult = (BrokerResult) value;
        // Both fields are read once into locals, and the rest of the body uses only those locals.
        final Gson gson = this.gson;
        final FieldNameWriter fieldWriter = this.fieldWriter;
        // If the gson requires @Expose, every guard below fails and the output is an empty object, {}.
        jsonWriter.beginObject();
        // Field names are written by their index; the reference checks against the result itself always pass.
        if ((Object) brokerResult != brokerResult.mAccessToken && !AdapterLookup.exposeRequired(gson)) {
            // Each String value is handed to its adapter whatever it holds, null included; what
            // appears in the output for a null is up to the adapter that forClass returns.
            fieldWriter.writeName(jsonWriter, 266);
            AdapterLookup.forClass(gson, String.class, brokerResult.mAccessToken).write(jsonWriter, brokerResult.mAccessToken);
        }
        if ((Object) brokerResult != brokerResult.mAuthority && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 91);
            AdapterLookup.forClass(gson, String.class, brokerResult.mAuthority).write(jsonWriter, brokerResult.mAuthority);
        }
        if (!AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 211);
            // mCachedAt has no reference guard and goes through the primitive long adapter, so its
            // name is written whenever exposeRequired is false, even when the value is 0.
            AdapterLookup.forClass(gson, Long.TYPE, brokerResult.mCachedAt).write(jsonWriter, brokerResult.mCachedAt);
        }
        if ((Object) brokerResult != brokerResult.mCliTelemErrorCode && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 224);
            AdapterLookup.forClass(gson, String.class, brokerResult.mCliTelemErrorCode).write(jsonWriter, brokerResult.mCliTelemErrorCode);
        }
        if ((Object) brokerResult != brokerResult.mCliTelemSubErrorCode && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 278);
            AdapterLookup.forClass(gson, String.class, brokerResult.mCliTelemSubErrorCode).write(jsonWriter, brokerResult.mCliTelemSubErrorCode);
        }
        if ((Object) brokerResult != brokerResult.mClientId && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 171);
            AdapterLookup.forClass(gson, String.class, brokerResult.mClientId).write(jsonWriter, brokerResult.mClientId);
        }
        if ((Object) brokerResult != brokerResult.mClientInfo && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 210);
            AdapterLookup.forClass(gson, String.class, brokerResult.mClientInfo).write(jsonWriter, brokerResult.mClientInfo);
        }
        if ((Object) brokerResult != brokerResult.mCorrelationId && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 88);
            AdapterLookup.forClass(gson, String.class, brokerResult.mCorrelationId).write(jsonWriter, brokerResult.mCorrelationId);
        }
        if ((Object) brokerResult != brokerResult.mEnvironment && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 251);
            AdapterLookup.forClass(gson, String.class, brokerResult.mEnvironment).write(jsonWriter, brokerResult.mEnvironment);
        }
        if ((Object) brokerResult != brokerResult.mErrorCode && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 13);
            // The string-valued properties each repeat the same two calls: writeName with that
            // field's index, then forClass for String and write with the field's value.
            AdapterLookup.forClass(gson, String.class, brokerResult.mErrorCode).write(jsonWriter, brokerResult.mErrorCode);
        }
        if ((Object) brokerResult != brokerResult.mErrorMessage && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 283);
            AdapterLookup.forClass(gson, String.class, brokerResult.mErrorMessage).write(jsonWriter, brokerResult.mErrorMessage);
        }
        if ((Object) brokerResult != brokerResult.mExceptionType && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 61);
            AdapterLookup.forClass(gson, String.class, brokerResult.mExceptionType).write(jsonWriter, brokerResult.mExceptionType);
        }
        if (!AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 84);
            // mExpiresOn, and mExtendedExpiresOn just after it, follow the same unguarded long
            // pattern as mCachedAt.
            AdapterLookup.forClass(gson, Long.TYPE, brokerResult.mExpiresOn).write(jsonWriter, brokerResult.mExpiresOn);
        }
        if (!AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 51);
            AdapterLookup.forClass(gson, Long.TYPE, brokerResult.mExtendedExpiresOn).write(jsonWriter, brokerResult.mExtendedExpiresOn);
        }
        if ((Object) brokerResult != brokerResult.mFamilyId && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 158);
            AdapterLookup.forClass(gson, String.class, brokerResult.mFamilyId).write(jsonWriter, brokerResult.mFamilyId);
        }
        if ((Object) brokerResult != brokerResult.mHomeAccountId && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 254);
            AdapterLookup.forClass(gson, String.class, brokerResult.mHomeAccountId).write(jsonWriter, brokerResult.mHomeAccountId);
        }
        if ((Object) brokerResult != brokerResult.mHttpResponseBody && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 60);
            AdapterLookup.forClass(gson, String.class, brokerResult.mHttpResponseBody).write(jsonWriter, brokerResult.mHttpResponseBody);
        }
        if ((Object) brokerResult != brokerResult.mHttpResponseHeaders && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 81);
            AdapterLookup.forClass(gson, String.class, brokerResult.mHttpResponseHeaders).write(jsonWriter, brokerResult.mHttpResponseHeaders);
        }
        if (!AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 142);
            // mHttpStatusCode is written through the primitive int adapter; read brings it back
            // through the Integer adapter and intValue.
            AdapterLookup.forClass(gson, java.lang.Integer.TYPE, brokerResult.mHttpStatusCode).write(jsonWriter, brokerResult.mHttpStatusCode);
        }
        if ((Object) brokerResult != brokerResult.mIdToken && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 245);
            AdapterLookup.forClass(gson, String.class, brokerResult.mIdToken).write(jsonWriter, brokerResult.mIdToken);
        }
        if ((Object) brokerResult != brokerResult.mLocalAccountId && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 290);
            AdapterLookup.forClass(gson, String.class, brokerResult.mLocalAccountId).write(jsonWriter, brokerResult.mLocalAccountId);
        }
        if ((Object) brokerResult != brokerResult.mRefreshToken && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 82);
            AdapterLookup.forClass(gson, String.class, brokerResult.mRefreshToken).write(jsonWriter, brokerResult.mRefreshToken);
        }
        if ((Object) brokerResult != brokerResult.mRefreshTokenAge && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 62);
            AdapterLookup.forClass(gson, String.class, brokerResult.mRefreshTokenAge).write(jsonWriter, brokerResult.mRefreshTokenAge);
        }
        if ((Object) brokerResult != brokerResult.mScope && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 235);
            AdapterLookup.forClass(gson, String.class, brokerResult.mScope).write(jsonWriter, brokerResult.mScope);
        }
        // mServicedFromCache is written with the primitive boolean adapter, so it is always
        // present unless the gson requires @Expose.
        if (!AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 94);
            AdapterLookup.forClass(gson, Boolean.TYPE, brokerResult.mServicedFromCache).write(jsonWriter, brokerResult.mServicedFromCache);
        }
        if ((Object) brokerResult != brokerResult.mSpeRing && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 70);
            // The same guard-and-write pattern continues for the remaining String fields; only
            // mTenantProfileData below uses a different lookup.
            AdapterLookup.forClass(gson, String.class, brokerResult.mSpeRing).write(jsonWriter, brokerResult.mSpeRing);
        }
        if ((Object) brokerResult != brokerResult.mSubErrorCode && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 17);
            AdapterLookup.forClass(gson, String.class, brokerResult.mSubErrorCode).write(jsonWriter, brokerResult.mSubErrorCode);
        }
        // mSuccess is always written unless the gson requires @Expose, so a reader always receives an
        // explicit true or false.
        if (!AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 146);
            AdapterLookup.forClass(gson, Boolean.TYPE, brokerResult.mSuccess).write(jsonWriter, brokerResult.mSuccess);
        }
        if ((Object) brokerResult != brokerResult.mTenantId && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 128);
            AdapterLookup.forClass(gson, String.class, brokerResult.mTenantId).write(jsonWriter, brokerResult.mTenantId);
        }
        if ((Object) brokerResult != brokerResult.mTenantProfileData && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 205);
            // mTenantProfileData is the only value that is not a simple class. Its adapter comes
            // from forTypeToken with a CacheRecordListType, the same token class that read passes
            // to gson.getAdapter for case 269, so both directions resolve the list through the
            // same token type.
            AdapterLookup.forTypeToken(gson, new CacheRecordListType(), brokerResult.mTenantProfileData).write(jsonWriter, brokerResult.mTenantProfileData);
        }
        if ((Object) brokerResult != brokerResult.mTokenType && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 284);
            AdapterLookup.forClass(gson, String.class, brokerResult.mTokenType).write(jsonWriter, brokerResult.mTokenType);
        }
        if ((Object) brokerResult != brokerResult.mUserName && !AdapterLookup.exposeRequired(gson)) {
            fieldWriter.writeName(jsonWriter, 241);
            // mUserName is the last property, so the object is complete once its value is written.
            AdapterLookup.forClass(gson, String.class, brokerResult.mUserName).write(jsonWriter, brokerResult.mUserName);
        }
        // The object is closed even when the @Expose rule suppressed every field, which keeps the output
        // valid JSON.
        jsonWriter.endObject();
    }

    /**
     * Fills a new BrokerResult from one JSON object. Any field whose property is absent keeps the
     * value the BrokerResult constructor gave it. Every declared exception is an IOException
     * subclass, so catching IOException covers them all.
     */
    @Override
    public final Object read(final JsonReader jsonReader) throws MalformedJsonException, EOFException,
            MalformedURLException, UnknownHostException, IOException {
        // The null token is consumed before returning, so the reader moves past it and the caller
        // can go on to the next token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // A new instance is made for each call, so separate reads share no state through the
        // result.
        final BrokerResult brokerResult = new BrokerResult();
        final Gson gson = this.gson;
        final FieldNameIndex fieldNames = this.fieldNames;
        // JsonReader.beginObject throws IllegalStateException when the next token is not an object
        // start, such as an array or a string.
        jsonReader.beginObject();
        // If a property name appears twice, the later value wins, because every case assigns
        // without checking earlier input.
        while (jsonReader.hasNext()) {
            // The name is consumed here, leaving the reader on the value. Every branch below must
            // consume exactly that value, or the next nextFieldIndex call would meet a value where
            // a name belongs.
            final int index = fieldNames.nextFieldIndex(jsonReader);
            // The null check runs before dispatch so that each case can choose between reading
            // through an adapter and consuming the null with nextNull.
            final boolean nonNull = jsonReader.peek() != JsonToken.NULL;
            // When fields are excluded every value is skipped.
            if (AdapterLookup.exposeRequired(gson)) {
                // The name is already consumed, so while this check holds the method still returns
                // a BrokerResult with constructor defaults, not null.
                jsonReader.skipValue();
                continue;
            }
            // Case numbers are reader indices and differ from the writer's. Here 254 fills
            // mAuthority, while write uses 254 for mHomeAccountId; likewise 84 fills mIdToken
            // here, while write's 84 is mExpiresOn.
            switch (index) {
                case 54: {
                    if (nonNull) {
                        // For String fields, a non-null value goes through Gson's String adapter.
                        // A JSON null sets the field to null explicitly and is consumed with
                        // nextNull.
                        brokerResult.mUserName = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mUserName = null;
                    jsonReader.nextNull();
                    break;
                }
                case 289: {
                    if (nonNull) {
                        brokerResult.mFamilyId = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mFamilyId = null;
                    jsonReader.nextNull();
                    break;
                }
                case 151: {
                    if (nonNull) {
                        brokerResult.mSpeRing = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mSpeRing = null;
                    jsonReader.nextNull();
                    break;
                }
                case 230: {
                    if (nonNull) {
                        // The Boolean adapter's result is assigned to mSuccess directly, without
                        // the explicit unboxing used for the long and int fields.
                        brokerResult.mSuccess = (Boolean) gson.getAdapter(TypeReference.of(Boolean.class)).read(jsonReader);
                        break;
                    }
                    // A JSON null for mSuccess is consumed but assigns nothing, so the field keeps
                    // its earlier value instead of becoming null as the String fields do.
                    jsonReader.nextNull();
                    break;
                }
                case 217: {
                    if (nonNull) {
                        brokerResult.mScope = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mScope = null;
                    jsonReader.nextNull();
                    break;
                }
                case 164: {
                    if (nonNull) {
                        brokerResult.mAccessToken = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mAccessToken = null;
                    jsonReader.nextNull();
                    break;
                }
                case 169: {
                    if (nonNull) {
                        brokerResult.mRefreshToken = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mRefreshToken = null;
                    jsonReader.nextNull();
                    break;
                }
                case 71: {
                    if (nonNull) {
                        // Numeric fields are read through the boxed Long adapter and then unboxed
                        // with longValue. Only non-null tokens reach this line, because nulls take
                        // the branch below.
                        brokerResult.mCachedAt = ((Long) gson.getAdapter(TypeReference.of(Long.class)).read(jsonReader)).longValue();
                        break;
                    }
                    // A null here leaves mCachedAt unchanged, so a JSON null and an absent
                    // property give the same value; mExpiresOn and mExtendedExpiresOn behave the
                    // same way.
                    jsonReader.nextNull();
                    break;
                }
                case 232: {
                    if (nonNull) {
                        brokerResult.mExpiresOn = ((Long) gson.getAdapter(TypeReference.of(Long.class)).read(jsonReader)).longValue();
                        break;
                    }
                    jsonReader.nextNull();
                    break;
                }
                case 45: {
                    if (nonNull) {
                        brokerResult.mExtendedExpiresOn = ((Long) gson.getAdapter(TypeReference.of(Long.class)).read(jsonReader)).longValue();
                        break;
                    }
                    jsonReader.nextNull();
                    break;
                }
                case 177: {
                    if (nonNull) {
                        brokerResult.mExceptionType = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mExceptionType = null;
                    jsonReader.nextNull();
                    break;
                }
                case 228: {
                    if (nonNull) {
                        brokerResult.mErrorMessage = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mErrorMessage = null;
                    jsonReader.nextNull();
                    break;
                }
                case 12: {
                    if (nonNull) {
                        brokerResult.mTenantId = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mTenantId = null;
                    jsonReader.nextNull();
                    break;
                }
                case 84: {
                    if (nonNull) {
                        brokerResult.mIdToken = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mIdToken = null;
                    jsonReader.nextNull();
                    break;
                }
                case 172: {
                    if (nonNull) {
                        brokerResult.mClientId = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mClientId = null;
                    jsonReader.nextNull();
                    break;
                }
                case 59: {
                    if (nonNull) {
                        brokerResult.mLocalAccountId = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mLocalAccountId = null;
                    jsonReader.nextNull();
                    break;
                }
                case 176: {
                    if (nonNull) {
                        brokerResult.mHttpResponseHeaders = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mHttpResponseHeaders = null;
                    jsonReader.nextNull();
                    break;
                }
                case 149: {
                    if (nonNull) {
                        brokerResult.mRefreshTokenAge = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mRefreshTokenAge = null;
                    jsonReader.nextNull();
                    break;
                }
                case 268: {
                    if (nonNull) {
                        // mHttpStatusCode mirrors the long fields, going through the Integer
                        // adapter, and a JSON null leaves it at its earlier value.
                        brokerResult.mHttpStatusCode = ((java.lang.Integer) gson.getAdapter(TypeReference.of(java.lang.Integer.class)).read(jsonReader)).intValue();
                        break;
                    }
                    jsonReader.nextNull();
                    break;
                }
                case 141: {
                    if (nonNull) {
                        brokerResult.mCorrelationId = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mCorrelationId = null;
                    jsonReader.nextNull();
                    break;
                }
                case 194: {
                    if (nonNull) {
                        brokerResult.mErrorCode = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mErrorCode = null;
                    jsonReader.nextNull();
                    break;
                }
                case 3: {
                    if (nonNull) {
                        brokerResult.mSubErrorCode = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mSubErrorCode = null;
                    jsonReader.nextNull();
                    break;
                }
                case 183: {
                    if (nonNull) {
                        brokerResult.mCliTelemSubErrorCode = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mCliTelemSubErrorCode = null;
                    jsonReader.nextNull();
                    break;
                }
                case 155: {
                    if (nonNull) {
                        brokerResult.mHomeAccountId = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mHomeAccountId = null;
                    jsonReader.nextNull();
                    break;
                }
                case 269: {
                    if (nonNull) {
                        // The cast to List of ICacheRecord is not checked element by element at
                        // run time; the list holds whatever the adapter for CacheRecordListType
                        // produced.
                        brokerResult.mTenantProfileData = (List<ICacheRecord>) gson.getAdapter(new CacheRecordListType()).read(jsonReader);
                        break;
                    }
                    // A JSON null clears the list reference; it does not leave the list empty.
                    brokerResult.mTenantProfileData = null;
                    jsonReader.nextNull();
                    break;
                }
                case 257: {
                    if (nonNull) {
                        brokerResult.mTokenType = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mTokenType = null;
                    jsonReader.nextNull();
                    break;
                }
                case 100: {
                    if (nonNull) {
                        brokerResult.mClientInfo = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mClientInfo = null;
                    jsonReader.nextNull();
                    break;
                }
                case 14: {
                    if (nonNull) {
                        brokerResult.mEnvironment = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mEnvironment = null;
                    jsonReader.nextNull();
                    break;
                }
                case 5: {
                    if (nonNull) {
                        brokerResult.mCliTelemErrorCode = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mCliTelemErrorCode = null;
                    jsonReader.nextNull();
                    break;
                }
                case 120: {
                    if (nonNull) {
                        brokerResult.mHttpResponseBody = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mHttpResponseBody = null;
                    jsonReader.nextNull();
                    break;
                }
                case 254: {
                    if (nonNull) {
                        brokerResult.mAuthority = (String) gson.getAdapter(TypeReference.of(String.class)).read(jsonReader);
                        break;
                    }
                    brokerResult.mAuthority = null;
                    jsonReader.nextNull();
                    break;
                }
                case 255: {
                    if (nonNull) {
                        // mServicedFromCache is handled like mSuccess: the Boolean adapter is
                        // assigned directly, and a JSON null changes nothing.
                        brokerResult.mServicedFromCache = (Boolean) gson.getAdapter(TypeReference.of(Boolean.class)).read(jsonReader);
                        break;
                    }
                    jsonReader.nextNull();
                    break;
                }
                default: {
                    // Any index without a case, including one for an unknown property, has its
                    // whole value skipped, nested objects or arrays included, so extra properties
                    // are tolerated.
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        // Consumes the closing brace so that an enclosing reader carries on at the token after
        // this object.
        jsonReader.endObject();
        // Returned even when no property matched, in which case every field holds its constructor
        // value.
        return brokerResult;
    }

}
