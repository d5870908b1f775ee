/*
 * Emits JSON field names by index to a Gson JsonWriter, with a prepare step and a write that may
 * throw IOException.
 */
package app;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;

public interface FieldNameWriter {
    void prepare(JsonWriter writer, int index);

    void write(JsonWriter writer, int index) throws IOException;
}
