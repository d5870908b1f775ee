package o;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/** Reads the name of the next JSON field as the numeric id that the generated type adapters switch on. */
public interface ApplicationMetadata {
    int write(JsonReader reader) throws IOException;
}
