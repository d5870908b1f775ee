/*
 * Serialises a LoggerConfiguration to and from a JSON object with three entries: the log level,
 * the logcat flag and the PII flag. Property names are not literals. write hands a numeric id to
 * the FieldNameWriter, while read turns each incoming name into an id through the
 * FieldNameResolver and dispatches on it. Value conversion goes to adapters obtained from the
 * shared Gson, so LogLevel and Boolean encoding follows however that Gson is configured.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.client.Logger.LogLevel;
import com.microsoft.identity.client.configuration.LoggerConfiguration;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Gson adapter for LoggerConfiguration. When the gson requires @Expose, write emits an empty object and
 * read skips every field.
 */
public final class LoggerConfigurationAdapter extends TypeAdapter implements GeneratedAdapter {
  /**
   * Source of the value adapters and of the expose check, which is consulted for every field in
   * both directions.
   */
  private Gson gson;

  /**
   * Used only by read, to map each incoming property name to the numeric id matched below.
   */
  private FieldNameResolver metadata;

  /**
   * Used only by write, to emit a property name from a numeric id.
   */
  private FieldNameWriter delegate;

  /**
   * Only stores the three collaborators without checking them; each is used on every later write
   * or read call.
   */
  public LoggerConfigurationAdapter(Gson paramGson, FieldNameResolver paramApplicationFieldMetadata, FieldNameWriter paramGsonAdapterDelegate) {
    this.gson = paramGson;
    this.metadata = paramApplicationFieldMetadata;
    this.delegate = paramGsonAdapterDelegate;
  }

  @Override
  public final void write(JsonWriter paramJsonWriter, Object paramObject) throws IOException {
    // A null model becomes a JSON null rather than an empty object.
    if (paramObject == null) {
      paramJsonWriter.nullValue();
      return;
    }
    LoggerConfiguration model = (LoggerConfiguration)paramObject;
    Gson gson = this.gson;
    FieldNameWriter gsonAdapterDelegate = this.delegate;
    paramJsonWriter.beginObject();
    if ((Object) model != model.mLogLevel && !AdapterLookup.exposeRequired(gson)) {
      gsonAdapterDelegate.writeFieldName(paramJsonWriter, 248);
      Class<LogLevel> clazz1 = LogLevel.class;
      LogLevel logLevel1 = model.mLogLevel;
      AdapterLookup.forClass(gson, clazz1, logLevel1).write(paramJsonWriter, logLevel1);
    } 
    if (!AdapterLookup.exposeRequired(gson)) {
      gsonAdapterDelegate.writeFieldName(paramJsonWriter, 33);
      // Primitive boolean.class is requested while the field is boxed; Gson uses the same adapter
      // for boolean and Boolean, and that adapter also writes null.
      Class<Boolean> clazz = boolean.class;
      Boolean bool2 = model.mLogcatEnabled;
      AdapterLookup.forClass(gson, clazz, bool2).write(paramJsonWriter, bool2);
    } 
    if (!AdapterLookup.exposeRequired(gson)) {
      gsonAdapterDelegate.writeFieldName(paramJsonWriter, 225);
      Class<Boolean> clazz = boolean.class;
      Boolean bool2 = model.mPiiEnabled;
      AdapterLookup.forClass(gson, clazz, bool2).write(paramJsonWriter, bool2);
    } 
    paramJsonWriter.endObject();
  }

  @Override
  public final Object read(JsonReader paramJsonReader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
    // A JSON null is consumed and yields no model, mirroring write's handling of null.
    if (paramJsonReader.peek() == JsonToken.NULL) {
      paramJsonReader.skipValue();
      return null;
    } 
    // Fields absent from the input keep whatever the new instance starts with.
    LoggerConfiguration model = new LoggerConfiguration();
    Gson gson = this.gson;
    FieldNameResolver fieldMetadata = this.metadata;
    paramJsonReader.beginObject();
    while (paramJsonReader.hasNext()) {
      // The resolver consumes the property name, so the next peek sees that property's value.
      int i = fieldMetadata.readFieldId(paramJsonReader);
      // bool records whether the value is non-null; a null must still be consumed with nextNull to
      // keep the reader in step.
      boolean bool = true;
      if (paramJsonReader.peek() == JsonToken.NULL)
        bool = false; 
      if (!AdapterLookup.exposeRequired(gson)) {
        if (i != 22) {
          if (i != 77) {
            if (i != 275) {
              // Unrecognised ids are skipped, so extra properties in the input are tolerated.
              paramJsonReader.skipValue();
              continue;
            } 
            if (bool) {
              model.mPiiEnabled = (Boolean)gson.getAdapter(TypeRef.of(Boolean.class)).read(paramJsonReader);
              continue;
            } 
            // A null PII or logcat flag is consumed but not assigned, leaving the field's previous
            // value; only the log level is explicitly reset to null below.
            paramJsonReader.nextNull();
            continue;
          } 
          if (bool) {
            model.mLogcatEnabled = (Boolean)gson.getAdapter(TypeRef.of(Boolean.class)).read(paramJsonReader);
            continue;
          } 
          paramJsonReader.nextNull();
          continue;
        } 
        if (bool) {
          model.mLogLevel = (LogLevel)gson.getAdapter(TypeRef.of(LogLevel.class)).read(paramJsonReader);
          continue;
        } 
        model.mLogLevel = null;
        paramJsonReader.nextNull();
        continue;
      } 
      // Reached only when the expose check holds, discarding the value after its name was read.
      paramJsonReader.skipValue();
    } 
    // endObject needs every property consumed, and each branch above consumes its value.
    paramJsonReader.endObject();
    return model;
  }
}
