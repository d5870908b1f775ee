/*
 * Gson adapter that writes SdkType constants as numeric codes through a name writer and reads them
 * back from codes supplied by a name reader. The codes matched on read differ from those emitted
 * on write, and each set pairs with its own reader or writer. A null maps to JSON null on write.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.request.SdkType;

import java.io.EOFException;
import java.io.IOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SdkTypeAdapter extends TypeAdapter implements GeneratedAdapter {
    private Gson gson;
    private JsonNameReader codeReader;
    private JsonNameWriter codeWriter;

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        JsonNameWriter nameWriter = this.codeWriter;
        // A constant not listed below keeps -1, and that value is still passed to the name writer.
        int i = -1;
        if (obj == SdkType.ADAL) {
            i = 129;
        } else if (obj == SdkType.MSAL_CPP) {
            i = 217;
        } else if (obj == SdkType.MSAL_XPLAT_LINUX) {
            i = 190;
        } else if (obj == SdkType.MSAL) {
            i = 25;
        } else if (obj == SdkType.UNKNOWN) {
            i = 83;
        }
        nameWriter.write(writer, i);
    }

    public SdkTypeAdapter(Gson gson, JsonNameReader nameReader, JsonNameWriter nameWriter) {
        this.gson = gson;
        this.codeReader = nameReader;
        this.codeWriter = nameWriter;
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedJsonException, EOFException {
        // The five codes checked below each map to one constant. Any other code yields null rather
        // than an error.
        int index = this.codeReader.readValueIndex(reader);
        if (index == 197) {
            return SdkType.MSAL_CPP;
        }
        if (index == 211) {
            return SdkType.ADAL;
        }
        if (index == 233) {
            return SdkType.MSAL;
        }
        if (index == 287) {
            return SdkType.UNKNOWN;
        }
        if (index != 292) {
            return null;
        }
        return SdkType.MSAL_XPLAT_LINUX;
    }
}
