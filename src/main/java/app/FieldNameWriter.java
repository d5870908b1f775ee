package app;

import java.io.IOException;

/**
 * Both calls take a field index; only write may throw IOException.
 */
public interface FieldNameWriter {
    void prepare(JsonOutput writer, int index);

    void write(JsonOutput writer, int index) throws IOException;
}
