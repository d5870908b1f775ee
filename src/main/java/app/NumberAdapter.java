package app;

import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;

public interface NumberAdapter {
    /**
     * Reads the next number from jsonReader. It throws on malformed JSON or at end of input.
     */
    Number readNumber(JsonInput jsonReader) throws MalformedJsonException, EOFException;
}
