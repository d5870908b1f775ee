/*
 * Converts an OpenIdProviderConfiguration to and from a JSON object for Gson, handling every key
 * as an integer rather than a string. On write, nameWriter emits each property's key from a
 * numeric id, and an adapter obtained through AdapterLookup writes the value. On read, fieldNamer
 * turns each incoming key into an index, and a switch maps that index to one property. The two
 * numberings are separate, so the same property carries one number on the way out and another on
 * the way in. The three collaborators are assigned only in the constructor, so the adapter keeps
 * no state between calls.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.providers.oauth2.OpenIdProviderConfiguration;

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
 * The raw TypeAdapter type makes write accept any Object and read return Object. Callers must cast
 * read's result themselves, and an argument of the wrong type to write shows up only as a
 * ClassCastException inside that method.
 */
public final class OpenIdProviderConfigurationTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   /**
    * Supplies the value adapters: String and Boolean by class, lists by TypeToken. It is also the
    * argument to every exposeRequired check, so its setup decides whether any property is written
    * or read at all.
    */
   private Gson gson;
   /**
    * Used only by read. It maps each JSON key to the int that read's switch matches; an index with
    * no case there falls to the default branch and its value is skipped.
    */
   private FieldNameMapper fieldNamer;
   /**
    * Used only by write. Given the writer and a numeric id, it emits the key for the value that
    * follows; its ids are not read's indices.
    */
   private FieldNameWriter nameWriter;

   /**
    * No argument is checked for null. fieldNamer is touched only by read and nameWriter only by
    * write, so an instance used in one direction never dereferences the other helper; gson is used
    * by both.
    */
   public OpenIdProviderConfigurationTypeAdapter(Gson gson, FieldNameMapper fieldNamer, FieldNameWriter nameWriter) {
      this.gson = gson;
      this.fieldNamer = fieldNamer;
      this.nameWriter = nameWriter;
   }

   // Each property is written under its numeric name id.
   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // A null configuration becomes the JSON literal null, not an empty object. That is exactly
      // the token read checks for first and turns back into null.
      if (value == null) {
         writer.nullValue();
      } else {
         // The cast happens before beginObject, so an argument of the wrong type throws
         // ClassCastException before any token reaches the writer.
         OpenIdProviderConfiguration configuration = (OpenIdProviderConfiguration)value;
         // Both fields are copied into locals once and nothing in this method reassigns them, so
         // every block below sees the same gson and nameWriter.
         Gson gson = this.gson;
         FieldNameWriter nameWriter = this.nameWriter;
         // Opened here and closed only after the last block. If any value adapter throws partway
         // through, the object stays open and the writer holds a partial document.
         writer.beginObject();
         // Scratch variables shared by all blocks. Each block assigns text or list immediately
         // before writing it, so no value carries over from one property into the next.
         String text;
         List list;
         // Blocks run in field-name order, which is the key order of the output; read accepts the
         // keys in any order. When AdapterLookup.exposeRequired(gson) is
         // true, every block in this method is skipped.
         if (configuration != configuration.mAcrValuesSupported && !AdapterLookup.exposeRequired(gson)) {
            // Id 133 is only the key this helper writes. On the read side, index 133 belongs to
            // mResponseModesSupported, while this list is taken back under case 152.
            nameWriter.writeName(writer, 133);
            list = configuration.mAcrValuesSupported;
            // A fresh TypeToken subclass instance on every call. It hands the lookup the full
            // generic list type instead of the raw List class that erasure would leave.
            AcrValuesListType listType = new AcrValuesListType();
            // The list travels with its token, and the returned adapter writes it as the value of
            // the key emitted just above. The name call must stay first, because JsonWriter
            // rejects a value with no pending name inside an object and rejects two names in a
            // row.
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         // String properties go through forClass with String.class instead of a token, since
         // String needs no generic type information. This key, 105, is read back under case 87,
         // and 87 on this side is mEndSessionEndpoint's key.
         if (configuration != (Object)configuration.mAuthorizationEndpoint && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 105);
            text = configuration.mAuthorizationEndpoint;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         // Written under 262, read back under case 35.
         if (configuration != (Object)configuration.mCheckSessionIFrame && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 262);
            text = configuration.mCheckSessionIFrame;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         // The shared list variable is reassigned here. The key 8 corresponds to read's case 248.
         if (configuration != configuration.mClaimTypesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 8);
            list = configuration.mClaimTypesSupported;
            ClaimTypesListType listType = new ClaimTypesListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         if (configuration != configuration.mClaimsLocalesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 288);
            list = configuration.mClaimsLocalesSupported;
            ClaimsLocalesListType listType = new ClaimsLocalesListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         // Boolean properties use the Boolean.class adapter, so the value written is the wrapper's
         // content. The key 176 is matched on read by case 29.
         if (configuration != (Object)configuration.mClaimsParameterSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 176);
            Boolean flag = configuration.mClaimsParameterSupported;
            AdapterLookup.forClass(gson, Boolean.class, flag).write(writer, flag);
         }

         if (configuration != configuration.mClaimsSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 163);
            list = configuration.mClaimsSupported;
            ClaimsListType listType = new ClaimsListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         // Written as 22 and read under 249: the two numbers for one property can be far apart.
         if (configuration != (Object)configuration.mCloudGraphHostName && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 22);
            text = configuration.mCloudGraphHostName;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         // Key 134 here, case 104 on read. Write's own 104 is mResponseTypesSupported, which shows
         // why a number from one side cannot be looked up on the other.
         if (configuration != (Object)configuration.mCloudInstanceName && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 134);
            text = configuration.mCloudInstanceName;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         // Written under 37, read back under case 175.
         if (configuration != (Object)configuration.mDeviceAuthorizationEndpoint && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 37);
            text = configuration.mDeviceAuthorizationEndpoint;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         if (configuration != configuration.mDisplayValuesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 280);
            list = configuration.mDisplayValuesSupported;
            DisplayValuesListType listType = new DisplayValuesListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         // Key 87 here, case 225 on read, while read's case 87 fills mAuthorizationEndpoint.
         if (configuration != (Object)configuration.mEndSessionEndpoint && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 87);
            text = configuration.mEndSessionEndpoint;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         // Written as 97 and read under 98: adjacent numbers, but still not the same one.
         if (configuration != (Object)configuration.mFrontChannelLogoutSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 97);
            Boolean flag = configuration.mFrontChannelLogoutSupported;
            AdapterLookup.forClass(gson, Boolean.class, flag).write(writer, flag);
         }

         if (configuration != configuration.mGrantTypesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 196);
            list = configuration.mGrantTypesSupported;
            GrantTypesListType listType = new GrantTypesListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         // Key 71 here, case 280 on read. Write's 280 is mDisplayValuesSupported, so the same
         // number names different properties in the two directions.
         if (configuration != (Object)configuration.mHttpLogoutSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 71);
            Boolean flag = configuration.mHttpLogoutSupported;
            AdapterLookup.forClass(gson, Boolean.class, flag).write(writer, flag);
         }

         if (configuration != configuration.mIdTokenEncryptionAlgValuesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 200);
            list = configuration.mIdTokenEncryptionAlgValuesSupported;
            IdTokenEncryptionAlgListType listType = new IdTokenEncryptionAlgListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         if (configuration != configuration.mIdTokenEncryptionEncValuesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 172);
            list = configuration.mIdTokenEncryptionEncValuesSupported;
            IdTokenEncryptionEncListType listType = new IdTokenEncryptionEncListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         if (configuration != configuration.mIdTokenSigningAlgValuesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 194);
            list = configuration.mIdTokenSigningAlgValuesSupported;
            IdTokenSigningAlgListType listType = new IdTokenSigningAlgListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         // Written under 161, read back under case 107.
         if (configuration != (Object)configuration.mIssuer && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 161);
            text = configuration.mIssuer;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         if (configuration != (Object)configuration.mJwksUri && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 100);
            text = configuration.mJwksUri;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         // The smallest key in this method, 3. Read takes this host back under case 126, which
         // write itself uses for mServiceDocumentation.
         if (configuration != (Object)configuration.mMsGraphHost && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 3);
            text = configuration.mMsGraphHost;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         if (configuration != (Object)configuration.mOpPolicyUri && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 95);
            text = configuration.mOpPolicyUri;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         // Key 282 here, case 274 on read. Read's 282 is mTenantRegionScope.
         if (configuration != (Object)configuration.mOpTosUri && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 282);
            text = configuration.mOpTosUri;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         if (configuration != (Object)configuration.mRbacUrl && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 232);
            text = configuration.mRbacUrl;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         if (configuration != (Object)configuration.mRegistrationEndpoint && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 179);
            text = configuration.mRegistrationEndpoint;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         if (configuration != configuration.mRequestObjectEncryptionAlgValuesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 137);
            list = configuration.mRequestObjectEncryptionAlgValuesSupported;
            RequestObjectEncryptionAlgListType listType = new RequestObjectEncryptionAlgListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         if (configuration != configuration.mRequestObjectEncryptionEncValuesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 42);
            list = configuration.mRequestObjectEncryptionEncValuesSupported;
            RequestObjectEncryptionEncListType listType = new RequestObjectEncryptionEncListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         if (configuration != configuration.mRequestObjectSigningAlgValuesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 131);
            list = configuration.mRequestObjectSigningAlgValuesSupported;
            RequestObjectSigningAlgListType listType = new RequestObjectSigningAlgListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         // Boolean written under 15; read clears or sets it under case 188.
         if (configuration != (Object)configuration.mRequestParameterSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 15);
            Boolean flag = configuration.mRequestParameterSupported;
            AdapterLookup.forClass(gson, Boolean.class, flag).write(writer, flag);
         }

         if (configuration != (Object)configuration.mRequestUriParameterSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 180);
            Boolean flag = configuration.mRequestUriParameterSupported;
            AdapterLookup.forClass(gson, Boolean.class, flag).write(writer, flag);
         }

         // Written under 229, read back under case 263.
         if (configuration != (Object)configuration.mRequireRequestUriRegistration && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 229);
            Boolean flag = configuration.mRequireRequestUriRegistration;
            AdapterLookup.forClass(gson, Boolean.class, flag).write(writer, flag);
         }

         if (configuration != configuration.mResponseModesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 52);
            list = configuration.mResponseModesSupported;
            ResponseModesListType listType = new ResponseModesListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         if (configuration != configuration.mResponseTypesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 104);
            list = configuration.mResponseTypesSupported;
            ResponseTypesListType listType = new ResponseTypesListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         if (configuration != configuration.mScopesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 231);
            list = configuration.mScopesSupported;
            ScopesListType listType = new ScopesListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         // Key 126 here, case 291 on read. Write's own 291 is mUserInfoEndpoint.
         if (configuration != (Object)configuration.mServiceDocumentation && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 126);
            text = configuration.mServiceDocumentation;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         if (configuration != configuration.mSubjectTypesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 145);
            list = configuration.mSubjectTypesSupported;
            SubjectTypesListType listType = new SubjectTypesListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         // Key 53 here, case 282 on read. Read's case 53 fills mOpPolicyUri instead.
         if (configuration != (Object)configuration.mTenantRegionScope && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 53);
            text = configuration.mTenantRegionScope;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         if (configuration != (Object)configuration.mTenantRegionSubScope && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 41);
            text = configuration.mTenantRegionSubScope;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         if (configuration != (Object)configuration.mTokenEndpoint && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 228);
            text = configuration.mTokenEndpoint;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         if (configuration != configuration.mTokenEndpointAuthMethodsSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 183);
            list = configuration.mTokenEndpointAuthMethodsSupported;
            TokenEndpointAuthMethodsListType listType = new TokenEndpointAuthMethodsListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         if (configuration != configuration.mTokenEndpointAuthSigningAlgValuesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 50);
            list = configuration.mTokenEndpointAuthSigningAlgValuesSupported;
            TokenEndpointAuthSigningAlgListType listType = new TokenEndpointAuthSigningAlgListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         if (configuration != configuration.mUiLocalesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 265);
            list = configuration.mUiLocalesSupported;
            UiLocalesListType listType = new UiLocalesListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         if (configuration != configuration.mUserInfoEncryptionAlgValuesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 111);
            list = configuration.mUserInfoEncryptionAlgValuesSupported;
            UserInfoEncryptionAlgListType listType = new UserInfoEncryptionAlgListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         // The field name uses the singular Value, and its token is UserInfoEncryptionEncListType.
         // Written as 10, read under case 85.
         if (configuration != configuration.mUserInfoEncryptionEncValueSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 10);
            list = configuration.mUserInfoEncryptionEncValueSupported;
            UserInfoEncryptionEncListType listType = new UserInfoEncryptionEncListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         if (configuration != (Object)configuration.mUserInfoEndpoint && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 291);
            text = configuration.mUserInfoEndpoint;
            AdapterLookup.forClass(gson, String.class, text).write(writer, text);
         }

         // Last property block: written under 48 and read back under case 43.
         if (configuration != configuration.mUserInfoSigningAlgValuesSupported && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 48);
            list = configuration.mUserInfoSigningAlgValuesSupported;
            UserInfoSigningAlgListType listType = new UserInfoSigningAlgListType();
            AdapterLookup.forTypeToken(gson, listType, list).write(writer, list);
         }

         // Closes the object opened at the top. The output is a single JSON object even when every
         // block was skipped, in which case it is empty.
         writer.endObject();
      }
   }

   /**
    * Accepts either a JSON null or one JSON object; any other top-level token makes beginObject
    * throw IllegalStateException. Keys may arrive in any order, and a key that appears twice
    * overwrites what its first occurrence set.
    */
   @Override
   public final Object read(JsonReader reader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
      if (reader.peek() == JsonToken.NULL) {
         // The null literal is consumed rather than only peeked, so the reader is positioned past
         // it for whatever reads next.
         reader.skipValue();
         return null;
      } else {
         // A new instance per call. A property whose key never appears, or whose value is skipped,
         // keeps whatever the no-arg constructor gave it.
         OpenIdProviderConfiguration configuration = new OpenIdProviderConfiguration();
         Gson gson = this.gson;
         FieldNameMapper fieldNamer = this.fieldNamer;
         reader.beginObject();

         // Each pass consumes one key and its value. A value is either read by an adapter,
         // skipped, or, when it is a JSON null under a known index, consumed by nextNull after the
         // switch.
         while(reader.hasNext()) {
            // The next token is treated as the value right after this call, so readFieldIndex has
            // to consume the key itself.
            int fieldIndex = fieldNamer.readFieldIndex(reader);
            boolean hasValue;
            // Computed once per key, before dispatch. Every case uses it to choose between reading
            // through an adapter and clearing the property.
            if (reader.peek() != JsonToken.NULL) {
               hasValue = true;
            } else {
               hasValue = false;
            }

            // When this reports true, every value is skipped, null or not, and the loop still
            // walks all keys. The returned object then holds only constructor defaults.
            if (AdapterLookup.exposeRequired(gson)) {
               reader.skipValue();
            } else {
               // Known field indices are read into their property; unknown ones are skipped.
               switch(fieldIndex) {
               // Example: a key mapped to 6 with value ["code"] is read as a list, and continue
               // moves to the next key without reaching nextNull, which would throw on the
               // following name token. With value null, the property is set to null and break
               // falls through to nextNull, which consumes that null.
               case 6:
                  if (hasValue) {
                     configuration.mResponseTypesSupported = (List)gson.getAdapter(new ResponseTypesListType()).read(reader);
                     continue;
                  }

                  configuration.mResponseTypesSupported = null;
                  break;
               // Index 7 here; write emits the same property under 196.
               case 7:
                  if (hasValue) {
                     configuration.mGrantTypesSupported = (List)gson.getAdapter(new GrantTypesListType()).read(reader);
                     continue;
                  }

                  configuration.mGrantTypesSupported = null;
                  break;
               // Index 24 here; write's key for this list is 183.
               case 24:
                  if (hasValue) {
                     configuration.mTokenEndpointAuthMethodsSupported = (List)gson.getAdapter(new TokenEndpointAuthMethodsListType()).read(reader);
                     continue;
                  }

                  configuration.mTokenEndpointAuthMethodsSupported = null;
                  break;
               // The Boolean wrapper lets a JSON null yield null rather than false, so an explicit
               // null and false stay distinct. Write uses 176 for this property.
               case 29:
                  if (hasValue) {
                     configuration.mClaimsParameterSupported = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                     continue;
                  }

                  configuration.mClaimsParameterSupported = null;
                  break;
               // String cases read through the String.class adapter. Index 35 pairs with write's
               // key 262.
               case 35:
                  if (hasValue) {
                     configuration.mCheckSessionIFrame = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mCheckSessionIFrame = null;
                  break;
               case 40:
                  if (hasValue) {
                     configuration.mClaimsLocalesSupported = (List)gson.getAdapter(new ClaimsLocalesListType()).read(reader);
                     continue;
                  }

                  configuration.mClaimsLocalesSupported = null;
                  break;
               case 43:
                  if (hasValue) {
                     configuration.mUserInfoSigningAlgValuesSupported = (List)gson.getAdapter(new UserInfoSigningAlgListType()).read(reader);
                     continue;
                  }

                  configuration.mUserInfoSigningAlgValuesSupported = null;
                  break;
               // Index 47 here; write's key is 137.
               case 47:
                  if (hasValue) {
                     configuration.mRequestObjectEncryptionAlgValuesSupported = (List)gson.getAdapter(new RequestObjectEncryptionAlgListType()).read(reader);
                     continue;
                  }

                  configuration.mRequestObjectEncryptionAlgValuesSupported = null;
                  break;
               case 53:
                  if (hasValue) {
                     configuration.mOpPolicyUri = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mOpPolicyUri = null;
                  break;
               case 67:
                  if (hasValue) {
                     configuration.mIdTokenEncryptionEncValuesSupported = (List)gson.getAdapter(new IdTokenEncryptionEncListType()).read(reader);
                     continue;
                  }

                  configuration.mIdTokenEncryptionEncValuesSupported = null;
                  break;
               case 85:
                  if (hasValue) {
                     configuration.mUserInfoEncryptionEncValueSupported = (List)gson.getAdapter(new UserInfoEncryptionEncListType()).read(reader);
                     continue;
                  }

                  configuration.mUserInfoEncryptionEncValueSupported = null;
                  break;
               // Index 86 here; write's key is 179.
               case 86:
                  if (hasValue) {
                     configuration.mRegistrationEndpoint = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mRegistrationEndpoint = null;
                  break;
               // Index 87 fills the authorization endpoint, although write's 87 is the end-session
               // endpoint.
               case 87:
                  if (hasValue) {
                     configuration.mAuthorizationEndpoint = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mAuthorizationEndpoint = null;
                  break;
               // Index 98 here, one above write's 97.
               case 98:
                  if (hasValue) {
                     configuration.mFrontChannelLogoutSupported = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                     continue;
                  }

                  configuration.mFrontChannelLogoutSupported = null;
                  break;
               // Index 104 fills mCloudInstanceName, while write's 104 is the response-types list.
               case 104:
                  if (hasValue) {
                     configuration.mCloudInstanceName = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mCloudInstanceName = null;
                  break;
               // Index 107 here; write emits the issuer under 161.
               case 107:
                  if (hasValue) {
                     configuration.mIssuer = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mIssuer = null;
                  break;
               case 117:
                  if (hasValue) {
                     configuration.mJwksUri = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mJwksUri = null;
                  break;
               case 121:
                  if (hasValue) {
                     configuration.mUserInfoEncryptionAlgValuesSupported = (List)gson.getAdapter(new UserInfoEncryptionAlgListType()).read(reader);
                     continue;
                  }

                  configuration.mUserInfoEncryptionAlgValuesSupported = null;
                  break;
               // Index 126 here; write emits this host under 3.
               case 126:
                  if (hasValue) {
                     configuration.mMsGraphHost = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mMsGraphHost = null;
                  break;
               // Index 133 fills mResponseModesSupported, while write's 133 is the ACR values
               // list.
               case 133:
                  if (hasValue) {
                     configuration.mResponseModesSupported = (List)gson.getAdapter(new ResponseModesListType()).read(reader);
                     continue;
                  }

                  configuration.mResponseModesSupported = null;
                  break;
               case 138:
                  if (hasValue) {
                     configuration.mIdTokenSigningAlgValuesSupported = (List)gson.getAdapter(new IdTokenSigningAlgListType()).read(reader);
                     continue;
                  }

                  configuration.mIdTokenSigningAlgValuesSupported = null;
                  break;
               case 140:
                  if (hasValue) {
                     configuration.mClaimsSupported = (List)gson.getAdapter(new ClaimsListType()).read(reader);
                     continue;
                  }

                  configuration.mClaimsSupported = null;
                  break;
               // Index 152 here; write's key for the ACR values is 133.
               case 152:
                  if (hasValue) {
                     configuration.mAcrValuesSupported = (List)gson.getAdapter(new AcrValuesListType()).read(reader);
                     continue;
                  }

                  configuration.mAcrValuesSupported = null;
                  break;
               case 153:
                  if (hasValue) {
                     configuration.mTokenEndpoint = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mTokenEndpoint = null;
                  break;
               case 165:
                  if (hasValue) {
                     configuration.mRequestUriParameterSupported = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                     continue;
                  }

                  configuration.mRequestUriParameterSupported = null;
                  break;
               case 171:
                  if (hasValue) {
                     configuration.mUserInfoEndpoint = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mUserInfoEndpoint = null;
                  break;
               case 173:
                  if (hasValue) {
                     configuration.mRequestObjectSigningAlgValuesSupported = (List)gson.getAdapter(new RequestObjectSigningAlgListType()).read(reader);
                     continue;
                  }

                  configuration.mRequestObjectSigningAlgValuesSupported = null;
                  break;
               case 175:
                  if (hasValue) {
                     configuration.mDeviceAuthorizationEndpoint = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mDeviceAuthorizationEndpoint = null;
                  break;
               // Boolean case: index 188 here, key 15 on write.
               case 188:
                  if (hasValue) {
                     configuration.mRequestParameterSupported = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                     continue;
                  }

                  configuration.mRequestParameterSupported = null;
                  break;
               case 198:
                  if (hasValue) {
                     configuration.mUiLocalesSupported = (List)gson.getAdapter(new UiLocalesListType()).read(reader);
                     continue;
                  }

                  configuration.mUiLocalesSupported = null;
                  break;
               // Index 218 here; write's key is 232.
               case 218:
                  if (hasValue) {
                     configuration.mRbacUrl = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mRbacUrl = null;
                  break;
               case 220:
                  if (hasValue) {
                     configuration.mTokenEndpointAuthSigningAlgValuesSupported = (List)gson.getAdapter(new TokenEndpointAuthSigningAlgListType()).read(reader);
                     continue;
                  }

                  configuration.mTokenEndpointAuthSigningAlgValuesSupported = null;
                  break;
               case 224:
                  if (hasValue) {
                     configuration.mSubjectTypesSupported = (List)gson.getAdapter(new SubjectTypesListType()).read(reader);
                     continue;
                  }

                  configuration.mSubjectTypesSupported = null;
                  break;
               case 225:
                  if (hasValue) {
                     configuration.mEndSessionEndpoint = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mEndSessionEndpoint = null;
                  break;
               case 227:
                  if (hasValue) {
                     configuration.mIdTokenEncryptionAlgValuesSupported = (List)gson.getAdapter(new IdTokenEncryptionAlgListType()).read(reader);
                     continue;
                  }

                  configuration.mIdTokenEncryptionAlgValuesSupported = null;
                  break;
               // Index 237 here; write's key is 42.
               case 237:
                  if (hasValue) {
                     configuration.mRequestObjectEncryptionEncValuesSupported = (List)gson.getAdapter(new RequestObjectEncryptionEncListType()).read(reader);
                     continue;
                  }

                  configuration.mRequestObjectEncryptionEncValuesSupported = null;
                  break;
               case 241:
                  if (hasValue) {
                     configuration.mTenantRegionSubScope = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mTenantRegionSubScope = null;
                  break;
               case 248:
                  if (hasValue) {
                     configuration.mClaimTypesSupported = (List)gson.getAdapter(new ClaimTypesListType()).read(reader);
                     continue;
                  }

                  configuration.mClaimTypesSupported = null;
                  break;
               case 249:
                  if (hasValue) {
                     configuration.mCloudGraphHostName = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mCloudGraphHostName = null;
                  break;
               // Index 258 here; write's key is 280, the same number read uses for
               // mHttpLogoutSupported.
               case 258:
                  if (hasValue) {
                     configuration.mDisplayValuesSupported = (List)gson.getAdapter(new DisplayValuesListType()).read(reader);
                     continue;
                  }

                  configuration.mDisplayValuesSupported = null;
                  break;
               case 263:
                  if (hasValue) {
                     configuration.mRequireRequestUriRegistration = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                     continue;
                  }

                  configuration.mRequireRequestUriRegistration = null;
                  break;
               case 274:
                  if (hasValue) {
                     configuration.mOpTosUri = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mOpTosUri = null;
                  break;
               // Index 280 here; write emits this flag under 71.
               case 280:
                  if (hasValue) {
                     configuration.mHttpLogoutSupported = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                     continue;
                  }

                  configuration.mHttpLogoutSupported = null;
                  break;
               // Index 282 fills mTenantRegionScope; write's 282 is mOpTosUri.
               case 282:
                  if (hasValue) {
                     configuration.mTenantRegionScope = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mTenantRegionScope = null;
                  break;
               case 285:
                  if (hasValue) {
                     configuration.mScopesSupported = (List)gson.getAdapter(new ScopesListType()).read(reader);
                     continue;
                  }

                  configuration.mScopesSupported = null;
                  break;
               // Highest index, 291, fills mServiceDocumentation; write's 291 is
               // mUserInfoEndpoint.
               case 291:
                  if (hasValue) {
                     configuration.mServiceDocumentation = (String)gson.getAdapter(String.class).read(reader);
                     continue;
                  }

                  configuration.mServiceDocumentation = null;
                  break;
               // skipValue consumes the whole value, including nested arrays or objects. continue
               // then bypasses nextNull, which would throw on the next token, so keys with no case
               // never fail the read, whatever their value.
               default:
                  reader.skipValue();
                  continue;
               }

               // The value was a JSON null; consume it after clearing the property.
               reader.nextNull();
            }
         }

         // Consumes the closing brace. The loop ends only when hasNext reports no further pairs in
         // this object.
         reader.endObject();
         // Returned as Object because of the raw TypeAdapter; the caller casts it.
         return configuration;
      }
   }
}
