/*
 * Immutable record of a span of data for one key: start position, length, timestamp and an
 * optional backing file. Ranges sort by key, then by position.
 */
package app;

import java.io.File;

public class CacheRange implements Comparable {
  public final File file;
  public final long length;
  public final boolean isCached;
  public final String key;
  public final long position;
  public final long timestamp;
  
  public CacheRange(String key, long position, long length, long timestamp, File file)
  {
    this.key = key;
    this.position = position;
    this.length = length;
    // A null file marks the span as not cached.
    isCached = (file != null);
    this.file = file;
    this.timestamp = timestamp;
  }
  
  @Override
  public String toString()
  {
    return "[" + position + ", " + length + "]";
  }
  
  // Orders by key first, then by position
  @Override
  public int compareTo(Object other)
  {
    CacheRange range = (CacheRange) other;
    if (!key.equals(range.key)) {
      return key.compareTo(range.key);
    }
    // The long difference is reduced to its sign to fit the int result; for example, positions 10
    // and 4 give diff 6 and return 1.
    long diff = position - range.position;
    return diff == 0L ? 0 : diff < 0L ? -1 : 1;
  }
}
