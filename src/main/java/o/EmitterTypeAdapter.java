/*
 * Converts PlayerMetrics objects to and from JSON objects for Gson, one field at a time. write
 * emits up to fifteen properties in a fixed order: nameWriter writes each name from an int, and
 * the adapter that AdapterLookup.forClass picks for the field's declared type writes the value.
 * read maps each incoming name to an int through nameIndexer and switches on it to fill a new
 * PlayerMetrics. Both directions call AdapterLookup.exposeRequired(gson) for every property and
 * drop the property when it returns true. A field's write-side int differs from the case it
 * matches on read (audioType is 132 when written and 264 when read), so a change on one side does
 * not carry over to the other.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Serializes {@link PlayerMetrics} using numeric field-name indexes instead of reflection.
 */
public final class EmitterTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
   /**
    * Supplies Gson's per-type adapters in read and is the argument to every exposeRequired check.
    */
   private Gson gson;
   /**
    * Turns the next property name in the reader into the int that selects a case in read.
    */
   private ApplicationMetadata nameIndexer;
   /**
    * Writes a property name for a given int; only write uses it.
    */
   private JsonNameWriter nameWriter;

   /**
    * The three collaborators are stored as given, with no null checks, and are first used by the
    * first write or read.
    */
   public EmitterTypeAdapter(Gson gson, ApplicationMetadata nameIndexer, JsonNameWriter nameWriter) {
      this.gson = gson;
      this.nameIndexer = nameIndexer;
      this.nameWriter = nameWriter;
   }

   /**
    * A null object becomes a JSON null. Otherwise the method writes one JSON object whose
    * properties follow the order of the blocks below.
    */
   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         // The cast throws ClassCastException when value is not a PlayerMetrics.
         PlayerMetrics metrics = (PlayerMetrics)value;
         Gson gson = this.gson;
         JsonNameWriter nameWriter = this.nameWriter;
         writer.beginObject();
         String audioType = metrics.audioType;
         // The name and the value are written inside the same check, so a skipped property leaves
         // no name without a value in the writer. A null field value goes to the adapter as it is
         // and is not dropped here.
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 132);
            Class audioTypeClass = String.class;
            String audioTypeValue = metrics.audioType;
            AdapterLookup.forClass(gson, audioTypeClass, audioTypeValue).write(writer, audioTypeValue);
         }

         String contentUrl = metrics.contentUrl;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 149);
            Class contentUrlClass = String.class;
            String contentUrlValue = metrics.contentUrl;
            AdapterLookup.forClass(gson, contentUrlClass, contentUrlValue).write(writer, contentUrlValue);
         }

         String drmType = metrics.drmType;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 272);
            Class drmTypeClass = String.class;
            String drmTypeValue = metrics.drmType;
            AdapterLookup.forClass(gson, drmTypeClass, drmTypeValue).write(writer, drmTypeValue);
         }

         String drmVendor = metrics.drmVendor;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 152);
            Class drmVendorClass = String.class;
            String drmVendorValue = metrics.drmVendor;
            AdapterLookup.forClass(gson, drmVendorClass, drmVendorValue).write(writer, drmVendorValue);
         }

         String hdcpLevel = metrics.hdcpLevel;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 108);
            Class hdcpLevelClass = String.class;
            String hdcpLevelValue = metrics.hdcpLevel;
            AdapterLookup.forClass(gson, hdcpLevelClass, hdcpLevelValue).write(writer, hdcpLevelValue);
         }

         // Boxed numbers take the same path. The declared class (Integer here) is passed with the
         // value, so a type is known even when the field holds null.
         java.lang.Integer latency = metrics.latency;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 54);
            Class latencyClass = java.lang.Integer.class;
            java.lang.Integer latencyValue = metrics.latency;
            AdapterLookup.forClass(gson, latencyClass, latencyValue).write(writer, latencyValue);
         }

         // networkBandwidth is written with the Long type and the name int 276.
         Long networkBandwidth = metrics.networkBandwidth;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 276);
            Class networkBandwidthClass = Long.class;
            Long networkBandwidthValue = metrics.networkBandwidth;
            AdapterLookup.forClass(gson, networkBandwidthClass, networkBandwidthValue).write(writer, networkBandwidthValue);
         }

         java.lang.Integer pdtOffset = metrics.pdtOffset;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 6);
            Class pdtOffsetClass = java.lang.Integer.class;
            java.lang.Integer pdtOffsetValue = metrics.pdtOffset;
            AdapterLookup.forClass(gson, pdtOffsetClass, pdtOffsetValue).write(writer, pdtOffsetValue);
         }

         Boolean secureSurface = metrics.secureSurface;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 197);
            Class secureSurfaceClass = Boolean.class;
            Boolean secureSurfaceValue = metrics.secureSurface;
            AdapterLookup.forClass(gson, secureSurfaceClass, secureSurfaceValue).write(writer, secureSurfaceValue);
         }

         // speed is written with the Float type; its value is whatever the field holds and is not
         // rounded or checked here.
         Float speed = metrics.speed;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 130);
            Class speedClass = Float.class;
            Float speedValue = metrics.speed;
            AdapterLookup.forClass(gson, speedClass, speedValue).write(writer, speedValue);
         }

         if((Object)metrics != metrics.longMetric && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 2);
            Class longMetricClass = Long.class;
            Long longMetricValue = metrics.longMetric;
            AdapterLookup.forClass(gson, longMetricClass, longMetricValue).write(writer, longMetricValue);
         }

         if((Object)metrics != metrics.stringMetric && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 189);
            Class stringMetricClass = String.class;
            String stringMetricValue = metrics.stringMetric;
            AdapterLookup.forClass(gson, stringMetricClass, stringMetricValue).write(writer, stringMetricValue);
         }

         java.lang.Integer videoBandwidth = metrics.videoBandwidth;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 168);
            Class videoBandwidthClass = java.lang.Integer.class;
            java.lang.Integer videoBandwidthValue = metrics.videoBandwidth;
            AdapterLookup.forClass(gson, videoBandwidthClass, videoBandwidthValue).write(writer, videoBandwidthValue);
         }

         java.lang.Integer videoHeight = metrics.videoHeight;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 74);
            Class videoHeightClass = java.lang.Integer.class;
            java.lang.Integer videoHeightValue = metrics.videoHeight;
            AdapterLookup.forClass(gson, videoHeightClass, videoHeightValue).write(writer, videoHeightValue);
         }

         java.lang.Integer videoTrackIndex = metrics.videoTrackIndex;
         if(!AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(writer, 219);
            Class videoTrackIndexClass = java.lang.Integer.class;
            java.lang.Integer videoTrackIndexValue = metrics.videoTrackIndex;
            AdapterLookup.forClass(gson, videoTrackIndexClass, videoTrackIndexValue).write(writer, videoTrackIndexValue);
         }

         // Closes the object opened by beginObject on the non-null path, even when every property
         // was skipped; the result is then {}.
         writer.endObject();
      }
   }

   /**
    * A top-level JSON null is consumed with skipValue and yields null. Otherwise a new
    * PlayerMetrics is filled from the properties in whatever order they come. A field whose
    * property is missing keeps the value given by the no-arg constructor, and a repeated property
    * overwrites the earlier value.
    */
   @Override
   public final Object read(JsonReader reader) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException, IOException {
      if(reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      } else {
         // A new instance is made on each call, so results of separate reads share no object.
         PlayerMetrics metrics = new PlayerMetrics();
         Gson gson = this.gson;
         ApplicationMetadata nameIndexer = this.nameIndexer;
         reader.beginObject();

         while(reader.hasNext()) {
            // The returned int picks the case below. The name has already been consumed at this
            // point, since the next peek looks at the value. For example, a name mapped to 264
            // fills audioType, while a name mapped to no case goes to default.
            int fieldIndex = nameIndexer.write(reader);
            boolean notNull;
            // The null test is made before the exposeRequired check, but only the switch uses it.
            if(reader.peek() != JsonToken.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            // When exposeRequired returns true, every value is skipped, and the returned
            // PlayerMetrics has no field set from the JSON.
            if(AdapterLookup.exposeRequired(gson)) {
               reader.skipValue();
            } else {
               switch(fieldIndex) {
               // Each case reads a non-null value with Gson's adapter for the field's boxed type.
               // For a JSON null it stores null and calls nextNull to consume the null token;
               // without that call the reader would still be on the value when the next name is
               // read.
               case 17:
                  if(notNull) {
                     // Example: JSON true under the name mapped to 17 sets secureSurface to
                     // Boolean.TRUE, and JSON null sets it to null.
                     metrics.secureSurface = (Boolean)gson.getAdapter(Boolean.class).read(reader);
                  } else {
                     metrics.secureSurface = null;
                     reader.nextNull();
                  }
                  break;
               case 36:
                  if(notNull) {
                     metrics.stringMetric = (String)gson.getAdapter(String.class).read(reader);
                  } else {
                     metrics.stringMetric = null;
                     reader.nextNull();
                  }
                  break;
               case 52:
                  if(notNull) {
                     // longMetric is filled from the name mapped to 52, while write names it with
                     // 2.
                     metrics.longMetric = (Long)gson.getAdapter(Long.class).read(reader);
                  } else {
                     metrics.longMetric = null;
                     reader.nextNull();
                  }
                  break;
               case 64:
                  if(notNull) {
                     metrics.videoHeight = (java.lang.Integer)gson.getAdapter(java.lang.Integer.class).read(reader);
                  } else {
                     metrics.videoHeight = null;
                     reader.nextNull();
                  }
                  break;
               case 66:
                  if(notNull) {
                     metrics.networkBandwidth = (Long)gson.getAdapter(Long.class).read(reader);
                  } else {
                     metrics.networkBandwidth = null;
                     reader.nextNull();
                  }
                  break;
               case 76:
                  if(notNull) {
                     metrics.latency = (java.lang.Integer)gson.getAdapter(java.lang.Integer.class).read(reader);
                  } else {
                     metrics.latency = null;
                     reader.nextNull();
                  }
                  break;
               case 83:
                  if(notNull) {
                     metrics.speed = (Float)gson.getAdapter(Float.class).read(reader);
                  } else {
                     metrics.speed = null;
                     reader.nextNull();
                  }
                  break;
               case 89:
                  if(notNull) {
                     metrics.pdtOffset = (java.lang.Integer)gson.getAdapter(java.lang.Integer.class).read(reader);
                  } else {
                     metrics.pdtOffset = null;
                     reader.nextNull();
                  }
                  break;
               case 127:
                  if(notNull) {
                     metrics.videoBandwidth = (java.lang.Integer)gson.getAdapter(java.lang.Integer.class).read(reader);
                  } else {
                     metrics.videoBandwidth = null;
                     reader.nextNull();
                  }
                  break;
               case 142:
                  if(notNull) {
                     metrics.contentUrl = (String)gson.getAdapter(String.class).read(reader);
                  } else {
                     metrics.contentUrl = null;
                     reader.nextNull();
                  }
                  break;
               case 158:
                  if(notNull) {
                     metrics.videoTrackIndex = (java.lang.Integer)gson.getAdapter(java.lang.Integer.class).read(reader);
                  } else {
                     metrics.videoTrackIndex = null;
                     reader.nextNull();
                  }
                  break;
               case 189:
                  if(notNull) {
                     metrics.drmType = (String)gson.getAdapter(String.class).read(reader);
                  } else {
                     metrics.drmType = null;
                     reader.nextNull();
                  }
                  break;
               case 235:
                  if(notNull) {
                     metrics.hdcpLevel = (String)gson.getAdapter(String.class).read(reader);
                  } else {
                     metrics.hdcpLevel = null;
                     reader.nextNull();
                  }
                  break;
               case 243:
                  if(notNull) {
                     metrics.drmVendor = (String)gson.getAdapter(String.class).read(reader);
                  } else {
                     metrics.drmVendor = null;
                     reader.nextNull();
                  }
                  break;
               case 264:
                  if(notNull) {
                     metrics.audioType = (String)gson.getAdapter(String.class).read(reader);
                  } else {
                     metrics.audioType = null;
                     reader.nextNull();
                  }
                  break;
               // An unknown name has its whole value skipped, nested objects and arrays included,
               // so extra properties do not stop parsing.
               default:
                  reader.skipValue();
               }
            }
         }

         // Each name above consumes exactly one value, whether read, nulled or skipped, so the
         // reader is at the object's end when endObject is called.
         reader.endObject();
         return metrics;
      }
   }
}
