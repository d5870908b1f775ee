/*
 * Declares one abstract hook taking a JsonReader, reached through a static instance field shared
 * across threads.
 */
package o;

import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import com.google.gson.stream.JsonReader;

public abstract class JsonReaderInternalAccess {
   public static volatile JsonReaderInternalAccess instance;

   public abstract void read(JsonReader googleSignInResult) throws MalformedJsonException, EOFException;
}
