/*
 * Contract that writes a key-value pair, returning a boolean, and reads a CoroutineContext.
 */
package o;

import kotlin.coroutines.CoroutineContext;

public interface getRemoteResource<R> {
   boolean write(Object key, Object value);

   CoroutineContext read();
}
