/*
 * Defines a component that is set up with a source, an output and a sequencer, then given packets
 * with integer flags and flushed. A Factory builds such components for an integer type from a
 * Response, and exposes its sinks keyed by integer. Response carries three header values, a list
 * of Entry records and a raw payload. Sequencer produces numbered text labels.
 */
package o;

import android.util.SparseArray;

import java.util.Collections;
import java.util.List;

public interface ILoggingInterface {

  final class Entry {

    public final String name;
    public final int value;
    public final byte[] data;

    public Entry(String name, int value, byte[] data) {
      this.name = name;
      this.value = value;
      this.data = data;
    }
  }

  final class Response {

    public final int id;
    public final String name;
    public final int size;
    public final List<Entry> entries;
    public final byte[] payload;

    /**
     * Arguments map to fields by position: protocolVersion goes to id, payloadCompression to name
     * and dataSize to size.
     */
    public Response(int protocolVersion, String payloadCompression, int dataSize, List<Entry> entries, byte[] payload) {
      this.id = protocolVersion;
      this.name = payloadCompression;
      this.size = dataSize;
      // A null list becomes an empty list; otherwise the field is a read-only view, so changes
      // made through the caller's reference still appear here.
      this.entries = entries == null ? Collections.emptyList()
          : Collections.unmodifiableList(entries);
      this.payload = payload;
    }
  }

  final class Sequencer {

    private final String prefix;

    private final int start;

    private final int step;

    int value;

    String text;

    public Sequencer(int start, int step) {
      this(Integer.MIN_VALUE, start, step);
    }

    public Sequencer(int id, int start, int step) {
      // Integer.MIN_VALUE means there is no id and so no prefix; an id of 3 gives the prefix "3/".
      this.prefix = id != Integer.MIN_VALUE ? id + "/" : "";
      this.start = start;
      this.step = step;
      // Integer.MIN_VALUE marks that next has not run yet.
      value = Integer.MIN_VALUE;
      text = "";
    }

    // The first call yields start, later calls add step; text is the optional prefix plus the value.
    public final void next() {
      // With id 3, start 10 and step 5, successive calls give the texts "3/10", "3/15" and "3/20".
      value = value == Integer.MIN_VALUE ? start : value + step;
      text = prefix + value;
    }
  }

  interface Factory {

    ILoggingInterface create(int type, Response response);

    SparseArray<ILoggingInterface> getSinks();
  }

  void open(Source source, Output output, Sequencer sequencer);

  void write(Packet packet, int flags);

  void flush();
}
