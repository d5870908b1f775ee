/*
 * Produces gzip output on a downstream sink through a buffered wrapper. The constructor writes the
 * header at once. Each write updates a CRC32 over the incoming bytes, then hands them to a raw
 * deflate sink. Close finishes deflation and appends the trailer. It then ends the deflater and
 * closes the buffer. Every cleanup step runs even if an earlier one fails.
 */
package app;

import java.util.Objects;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipDataSink
  implements DataSink
{
  private final BufferedOutputSink sink;
  public final Deflater deflater;
  private boolean closed;
  private final DeflaterDataSink deflaterSink;
  private final CRC32 crc;
  
  public GzipDataSink(DataSink output)
  {
    sink = new BufferedOutputSink(output);
    // Default compression level with nowrap true gives raw deflate data, because the gzip header
    // and trailer are written here instead of zlib framing.
    deflater = new Deflater(-1, true);
    deflaterSink = new DeflaterDataSink((BufferedOutput)sink, deflater);
    crc = new CRC32();
    // gzip header: magic, deflate method, flags, modification time, extra flags, OS
    ChunkBuffer buffer = sink.buffer;
    buffer.writeShort(8075);
    buffer.writeByte(8);
    buffer.writeByte(0);
    buffer.writeInt(0);
    buffer.writeByte(0);
    buffer.writeByte(0);
  }
  
  @Override
  public final void write(ChunkBuffer source, long byteCount)
  {
    if (byteCount < 0L)
    {
      String message = "byteCount < 0: " + byteCount;
      throw new IllegalArgumentException(message.toString());
    }
    if (byteCount == 0L) {
      return;
    }
    // Update the checksum with the bytes about to be compressed
    Chunk chunk = source.head;
    Objects.requireNonNull(chunk);
    long remaining = byteCount;
    while (remaining > 0L)
    {
      // Each pass covers at most the readable bytes of the current chunk; with 10 bytes remaining
      // and 4 readable, 4 are checksummed and the loop moves to the next chunk.
      int count = (int)Math.min(remaining, chunk.limit - chunk.pos);
      crc.update(chunk.data, chunk.pos, count);
      remaining -= count;
      chunk = chunk.next;
      Objects.requireNonNull(chunk);
    }
    // The checksum loop only reads chunk data without moving pos, so the same bytes are still in
    // source for the deflater.
    deflaterSink.write(source, byteCount);
  }
  
  @Override
  public final void flush()
  {
    deflaterSink.flush();
  }
  
  @Override
  public final SinkTimeout timeout()
  {
    // Timeouts come from the downstream sink, not from this wrapper.
    return sink.downstream.timeout();
  }
  
  @Override
  public final void close()
  {
    // Repeated calls return at once, so resources are released only once.
    if (closed) {
      return;
    }
    // Only the first failure is kept; later failures during cleanup are dropped so the original
    // cause is reported.
    Throwable error;
    try
    {
      DeflaterDataSink localDeflaterSink = deflaterSink;
      localDeflaterSink.deflater.finish();
      localDeflaterSink.deflate(false);
      // gzip trailer: CRC32 and uncompressed size
      sink.writeIntLe((int)crc.getValue());
      // The cast keeps the low 32 bits of the uncompressed input count, matching the size field of
      // the gzip trailer, which is modulo 2^32.
      sink.writeIntLe((int)deflater.getBytesRead());
      error = null;
    }
    catch (Throwable e)
    {
      error = e;
    }
    try
    {
      deflater.end();
    }
    catch (Throwable e)
    {
      if (error == null) {
        error = e;
      }
    }
    try
    {
      sink.close();
    }
    catch (Throwable e)
    {
      if (error == null) {
        error = e;
      }
    }
    // Marked closed before rethrowing, so a second close call does not throw again.
    closed = true;
    if (error != null) {
      throw GzipDataSink.<RuntimeException>sneakyThrow(error);
    }
  }
  
  // Rethrows the throwable unchanged, as close() declares no checked exceptions
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
