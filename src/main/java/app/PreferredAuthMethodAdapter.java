/*
 * Gson type adapter that writes PreferredAuthMethod through an IdWriter and reads it through an
 * IdReader; a null value is written as JSON null.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.ui.PreferredAuthMethod;

import java.io.EOFException;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;

public final class PreferredAuthMethodAdapter extends TypeAdapter implements GeneratedAdapter {
   private Gson gson;
   private IdReader reader;
   private IdWriter delegate;

   public PreferredAuthMethodAdapter(Gson gson, IdReader reader, IdWriter delegate) {
      this.gson = gson;
      this.reader = reader;
      this.delegate = delegate;
   }

   // Enum constants are written and read as numeric ids.
   @Override
   public final void write(JsonWriter out, Object value) throws IOException {
      if (value == null) {
         out.nullValue();
      } else {
         // Only QR and NONE have their own ids; any other value is written as -1.
         this.delegate.write(out, value == PreferredAuthMethod.QR ? 73 : (value == PreferredAuthMethod.NONE ? 238 : -1));
      }
   }

   @Override
   public final Object read(JsonReader in) throws MalformedJsonException, EOFException {
      // Any id other than the two matched ones reads as null instead of failing, while reader
      // errors pass on as the declared exceptions.
      switch(this.reader.readId(in)) {
         case 20:
            return PreferredAuthMethod.NONE;
         case 203:
            return PreferredAuthMethod.QR;
         default:
            return null;
      }
   }
}
