/*
 * Converts AccountMode constants to and from index values for Gson-style JSON reading and writing.
 * read takes an index from the stream through the stored IndexReader and maps it to a constant.
 * write maps a constant to an index and passes it to the stored IndexWriter. The constructor
 * supplies all three collaborators.
 */
package app;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.client.configuration.AccountMode;

import java.io.EOFException;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class AccountModeAdapter extends BaseJsonAdapter implements OptimizedJsonAdapter {
    private Gson gson;
    private IndexReader metadataReader;
    private IndexWriter writer;

    @Override
    public final Object read(JsonReader metadataReader) throws MalformedJsonException, EOFException {


        // Each AccountMode constant is stored under its own value index
        final int n = this.metadataReader.readIndex(metadataReader);
        // Only indices 168 and 240 map to a constant; any other index falls through to a null
        // result.
        switch (n) {
            case 168: {
                return AccountMode.MULTIPLE;
            }
            case 240: {
                return AccountMode.SINGLE;
            }
        }
        return null;
    }

    public AccountModeAdapter(final Gson gson, final IndexReader metadataReader, final IndexWriter writer) {
        this.gson = gson;
        this.metadataReader = metadataReader;
        this.writer = writer;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {


       if (value == null) {
            out.nullValue();
            return;
        }

        // Any non-null value other than the two constants is written as -1.
        int code = ((value == AccountMode.SINGLE) ? 29 : ((value == AccountMode.MULTIPLE) ? 117 : -1));

        this.writer.writeIndex(out, code);
    }
}
