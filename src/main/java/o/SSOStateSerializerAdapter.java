/*
 * Serialises an SSOStateSerializer to and from a JSON object holding the list of ADAL token cache
 * items and a version number. Property names are handled by id. write passes ids to the
 * FieldNameWriter, while read gets an id per property from the FieldNameResolver and dispatches on
 * it. The list goes through Gson's adapter for the TokenCacheItemListType token and the version
 * through the int adapter, so element encoding follows that Gson.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.adal.internal.cache.ADALTokenCacheItem;
import com.microsoft.identity.common.adal.tokensharing.SSOStateSerializer;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SSOStateSerializerAdapter extends TypeAdapter implements GeneratedAdapter {
  /**
   * Supplies the value adapters and the expose check used for every field.
   */
  private Gson gson;

  /**
   * Used only by read, to turn each property name into an id.
   */
  private FieldNameResolver metadata;

  /**
   * Used only by write, to emit a property name from an id.
   */
  private FieldNameWriter delegate;

  public SSOStateSerializerAdapter(Gson paramGson, FieldNameResolver paramApplicationFieldMetadata, FieldNameWriter paramGsonAdapterDelegate) {
    this.gson = paramGson;
    this.metadata = paramApplicationFieldMetadata;
    this.delegate = paramGsonAdapterDelegate;
  }

  @Override
  public final void write(JsonWriter paramJsonWriter, Object paramObject) throws IOException {
    // A null model is written as JSON null.
    if (paramObject == null) {
      paramJsonWriter.nullValue();
      return;
    }
    SSOStateSerializer model = (SSOStateSerializer)paramObject;
    Gson gson = this.gson;
    FieldNameWriter gsonAdapterDelegate = this.delegate;
    paramJsonWriter.beginObject();
    if ((Object) model != model.mTokenCacheItems && !AdapterLookup.exposeRequired(gson)) {
      gsonAdapterDelegate.writeFieldName(paramJsonWriter, 11);
      // A fresh type token is built on each call to carry the list's element type to Gson.
      TokenCacheItemListType typeToken = new TokenCacheItemListType();
      List<ADALTokenCacheItem> list = model.mTokenCacheItems;
      AdapterLookup.forTypeToken(gson, typeToken, list).write(paramJsonWriter, list);
    } 
    if (!AdapterLookup.exposeRequired(gson)) {
      gsonAdapterDelegate.writeFieldName(paramJsonWriter, 240);
      // int.class is requested while version is boxed; Gson's int adapter also writes null.
      Class<Integer> clazz3 = int.class;
      Integer integer2 = model.version;
      AdapterLookup.forClass(gson, clazz3, integer2).write(paramJsonWriter, integer2);
    } 
    paramJsonWriter.endObject();
  }

  @Override
  public final Object read(JsonReader paramJsonReader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
    // A JSON null is consumed and yields no model.
    if (paramJsonReader.peek() == JsonToken.NULL) {
      paramJsonReader.skipValue();
      return null;
    } 
    // Fields missing from the input keep the new instance's initial values.
    SSOStateSerializer model = new SSOStateSerializer();
    Gson gson = this.gson;
    FieldNameResolver fieldMetadata = this.metadata;
    paramJsonReader.beginObject();
    while (paramJsonReader.hasNext()) {
      // The resolver consumes the name, so the following peek sees the value.
      int i = fieldMetadata.readFieldId(paramJsonReader);
      boolean bool = true;
      if (paramJsonReader.peek() == JsonToken.NULL)
        bool = false; 
      if (!AdapterLookup.exposeRequired(gson)) {
        // Ids other than 49 and 202 fall out of this block to skipValue below, as does every
        // property when the expose check holds.
        if (i != 49) {
          if (i == 202) {
            if (bool) {
              model.mTokenCacheItems = (List) gson.getAdapter(new TokenCacheItemListType()).read(paramJsonReader);
              continue;
            } 
            // A null list is stored explicitly as null, unlike a null version.
            model.mTokenCacheItems = null;
            paramJsonReader.nextNull();
            continue;
          } 
        } else if (bool) {
          model.version = (Integer)gson.getAdapter(TypeRef.of(Integer.class)).read(paramJsonReader);
          continue;
        } else {
          // A null version is consumed without assignment, leaving version as it was.
          paramJsonReader.nextNull();
          continue;
        } 
      } 
      paramJsonReader.skipValue();
    } 
    // Every property has been consumed by a branch above, as endObject requires.
    paramJsonReader.endObject();
    return model;
  }
}
