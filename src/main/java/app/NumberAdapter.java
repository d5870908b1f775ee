/*
 * Reads one number from a Gson JsonReader, failing on malformed JSON or an early end of input.
 */
package app;

import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import com.google.gson.stream.JsonReader;

public interface NumberAdapter {
    Number readNumber(JsonReader jsonReader) throws MalformedJsonException, EOFException;
}
