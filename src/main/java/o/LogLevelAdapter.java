/*
 * Converts Logger.LogLevel constants to and from integer keys for Gson. write chooses a key
 * through a chain of identity checks and passes it to the JsonKeyWriter. read takes a key from the
 * JsonKeyReader and picks a level with a matching chain. Each method holds its own list of key
 * values.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.microsoft.identity.client.Logger.LogLevel;

import java.io.EOFException;
import java.io.IOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class LogLevelAdapter extends TypeAdapter implements GeneratedAdapter {
    private JsonKeyReader keyReader;
    private Gson gson;
    private JsonKeyWriter keyWriter;

    public LogLevelAdapter(Gson gson, JsonKeyReader keyReader, JsonKeyWriter keyWriter) {
        this.gson = gson;
        this.keyReader = keyReader;
        this.keyWriter = keyWriter;
    }



    // Each log level is written as its numeric key; unknown values map to -1.
    @Override
    public final void write(JsonWriter JsonWriter, Object obj) throws IOException {
        // A null level is written as JSON null and never reaches the key writer.
        if (obj == null) {
            JsonWriter.nullValue();
            return;
        }
        JsonKeyWriter writer = keyWriter;
        LogLevel loglevel = LogLevel.ERROR;
        int j;
        // Enum constants are singletons, so reference comparison is enough. For example, WARNING
        // fails the first three checks and ends with j = 72.
        if (obj == loglevel) {
            j = 227;
        } else {
            loglevel = LogLevel.VERBOSE;
            if (obj == loglevel) {
                j = 186;
            } else {
                loglevel = LogLevel.INFO;
                if (obj == loglevel) {
                    j = 59;
                } else {
                    loglevel = LogLevel.WARNING;
                    if (obj == loglevel) {
                        j = 72;
                    } else {
                        j = -1;
                    }
                }
            }
        }
        // Every non-null input, of any type, reaches this single call with the key the chain
        // chose.
        writer.write(JsonWriter, j);
    }



    // Maps the numeric key read back to its log level; unknown keys give null.
    @Override
    public final Object read(JsonReader JsonReader) throws MalformedJsonException, EOFException {
        // Any MalformedJsonException or EOFException from readKey propagates out of read. For
        // example, a key of 143 fails the tests against 69 and 81 and yields VERBOSE.
        int i = keyReader.readKey(JsonReader);
        if (i != 69) {
            if (i != 81) {
                if (i != 143)
                {
                    if (i != 170) {
                        return null;
                    }
                    return LogLevel.INFO;
                }
                return LogLevel.VERBOSE;
            }
            return LogLevel.ERROR;
        }
        return LogLevel.WARNING;
    }

}
