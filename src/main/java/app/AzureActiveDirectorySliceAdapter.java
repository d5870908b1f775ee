/*
 * Reads and writes AzureActiveDirectorySlice as a JSON object with two string fields, mDataCenter
 * and mSlice. On writing, names are given by number through the name writer: 169 for mDataCenter
 * and 1 for mSlice. On reading, the name reader turns each member name into a number: 101 fills
 * mDataCenter, 70 fills mSlice, and any other number has its value skipped. When
 * AdapterLookup.exposeRequired(gson) is true, every member is skipped on reading as well as on
 * writing. Either direction leaves the other fields at whatever the no-argument constructor sets.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.common.java.providers.microsoft.azureactivedirectory.AzureActiveDirectorySlice;

import java.io.EOFException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class AzureActiveDirectorySliceAdapter extends TypeAdapter implements OptimizedAdapter {
    private Gson gson;
    private FieldNameReader metadata;
    private FieldNameWriter writer;

    public AzureActiveDirectorySliceAdapter(Gson gson, FieldNameReader nameReader, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.metadata = nameReader;
        this.writer = nameWriter;
    }

    @Override // app.JsonTypeAdapter
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        AzureActiveDirectorySlice azureActiveDirectorySlice = (AzureActiveDirectorySlice) value;
        Gson gson = this.gson;
        FieldNameWriter nameWriter = this.writer;
        out.beginObject();
        // A field that is the object itself is skipped. When
        // AdapterLookup.exposeRequired(gson) is true, nothing is written and
        // an empty object results.
        if (azureActiveDirectorySlice != (Object) azureActiveDirectorySlice.mDataCenter && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(out, 169);
            // A null mDataCenter still passes the check above, so its name is written and the
            // returned adapter writes the null value.
            AdapterLookup.forClass(gson, String.class, azureActiveDirectorySlice.mDataCenter).write(out, azureActiveDirectorySlice.mDataCenter);
        }
        if (azureActiveDirectorySlice != (Object) azureActiveDirectorySlice.mSlice && !AdapterLookup.exposeRequired(gson)) {
            nameWriter.writeName(out, 1);
            AdapterLookup.forClass(gson, String.class, azureActiveDirectorySlice.mSlice).write(out, azureActiveDirectorySlice.mSlice);
        }
        out.endObject();
    }

    @Override // app.JsonTypeAdapter
    public final Object read(JsonReader in) throws MalformedJsonException, EOFException, MalformedURLException, UnknownHostException {
        try {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        AzureActiveDirectorySlice azureActiveDirectorySlice = new AzureActiveDirectorySlice();
        Gson gson = this.gson;
        FieldNameReader nameReader = this.metadata;
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = nameReader.nextFieldIndex(in);
            // This is checked before any branch so that an explicit JSON null clears the field
            // through nextNull instead of going to the String adapter.
            boolean hasValue = in.peek() != JsonToken.NULL;
            if (!AdapterLookup.exposeRequired(gson)) {
                // For example, a member whose name maps to 70 sets mSlice, one that maps to 101
                // sets mDataCenter, and one that maps to 5 is skipped whether or not it holds a
                // value.
                if (fieldIndex != 70) {
                    if (fieldIndex == 101) {
                        if (hasValue) {
                            azureActiveDirectorySlice.mDataCenter = (String) gson.getAdapter(String.class).read(in);
                        } else {
                            azureActiveDirectorySlice.mDataCenter = null;
                            in.nextNull();
                        }
                    } else {
                        // Unknown members are skipped whole, including nested objects or arrays,
                        // so the loop resumes at the next name.
                        in.skipValue();
                    }
                } else if (hasValue) {
                    azureActiveDirectorySlice.mSlice = (String) gson.getAdapter(String.class).read(in);
                } else {
                    azureActiveDirectorySlice.mSlice = null;
                    in.nextNull();
                }
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return azureActiveDirectorySlice;
        } catch (MalformedJsonException | EOFException | MalformedURLException | UnknownHostException e) {
            throw e;
        } catch (IOException e) {
            // Any other I/O failure reaches the caller as a MalformedJsonException that carries
            // the original as its cause.
            throw new MalformedJsonException(e);
        }
    }
}
