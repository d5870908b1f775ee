/*
 * Abstract JSON adapter whose subclasses read a value from a JsonInput and write one to a
 * JsonOutput. toJson runs write against an in-memory OutputBuffer and returns the buffer as a
 * string. Factory builds an adapter for a type and annotation set, given the AdapterRegistry.
 */
package o;

import com.squareup.moshi.JsonEncodingException;

import java.io.EOFException;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class ValueAdapter<T> {

    public abstract T read(JsonInput reader) throws JsonEncodingException, EOFException;

    public abstract void write(JsonOutput writer, T value);

    public final String toJson(T value) {
        OutputBuffer buffer = new OutputBuffer();
        try {
            // Keeps the IOException handler below reachable for the compiler.
            if (false) {
                throw (IOException) null;
            }
            write(new BufferJsonOutput(buffer), value);
        } catch (IOException e) {
            throw new AssertionError(e); // No I/O writing to a buffer.
        }
        // Reads all buffer.size bytes, so the string holds everything write produced.
        return buffer.readString(buffer.size, CharsetConstants.DEFAULT_CHARSET);
    }


    public interface Factory {

        ValueAdapter<?> create(Type type, Set<? extends Annotation> annotations, AdapterRegistry moshi);
    }
}
