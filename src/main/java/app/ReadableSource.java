/*
 * Closeable reading contract with a timeout accessor and a long-returning read into a target.
 */
package app;

import java.io.Closeable;
import java.io.IOException;

public interface ReadableSource extends Closeable {
  @Override
  public void close() throws IOException;

  public SourceTimeout timeout();

  public long read(Releasable target, long byteCount);
}
