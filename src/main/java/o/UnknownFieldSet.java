package o;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Arrays;

/**
 * Keeps the fields that were not recognised while parsing a proto message, as parallel arrays of
 * tags (field number and wire type) and values.
 */
public final class UnknownFieldSet {
  /**
   * Shared, empty and immutable, so addField on it throws instead of growing the zero-length
   * arrays.
   */
  private static final UnknownFieldSet DEFAULT_INSTANCE =
      new UnknownFieldSet(0, new int[0], new Object[0], false);

  public static UnknownFieldSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /** Creates a new mutable {@link UnknownFieldSet} instance. */
  static UnknownFieldSet newInstance() {
    return new UnknownFieldSet();
  }

  /**
   * Creates a new mutable {@link UnknownFieldSet} holding copies of the fields of {@code first}
   * followed by those of {@code second}.
   */
  static UnknownFieldSet concat(UnknownFieldSet first, UnknownFieldSet second) {
    int count = first.count + second.count;
    int[] tags = Arrays.copyOf(first.tags, count);
    System.arraycopy(second.tags, 0, tags, first.count, second.count);
    Object[] values = Arrays.copyOf(first.values, count);
    System.arraycopy(second.values, 0, values, first.count, second.count);
    return new UnknownFieldSet(count, tags, values, true);
  }

  /** Represents the number of elements in this {@link UnknownFieldSet}. */
  int count;

  /** Storing the field number and wiretypes */
  int[] tags;

  /**
   * Storing the corresponding values. Value types can vary depending on the wiretypes.
   *
   * <pre>
   *   Wiretype            Java Object Types
   *   0 (Varint)          Long
   *   1 (64-Bit)          Long
   *   2 (Length-delimit)  ByteString
   *   3 (Start group)     UnknownFieldSet
   *   5 (32-Bit)          Integer
   * </pre>
   */

  Object[] values;

  /** True if this object is mutable. */
  boolean mutable;

  /**
   * -1 means the size has not been computed yet. Any computed size is 0 or more.
   */
  int memoizedSize = -1;

  private UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  private UnknownFieldSet() {
    this(0, new int[8], new Object[8], true);
  }

  /**
   * In descending order the fields are written last to first. A writer that builds its output
   * backwards then still ends up with them in insertion order.
   */
  public final void writeTo(Writer writer) throws IOException {
    if (count == 0) {
      return;
    }
    if (writer.order() == Writer.Order.ASCENDING) {
      for (int i = 0; i < count; i++) {
        writeField(tags[i], values[i], writer);
      }
    } else {
      for (int i = count - 1; i >= 0; i--) {
        writeField(tags[i], values[i], writer);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static void writeField(int tag, Object value, Writer writer) throws IOException {
    int tagFieldNumber = WireFormat.getFieldNumber(tag);
    switch (WireFormat.getTagWireType(tag)) {
      case 0: // varint
        writer.writeUInt64(tagFieldNumber, (Long) value);
        break;
      case 5: // fixed 32-bit
        writer.writeFixed32(tagFieldNumber, (Integer) value);
        break;
      case 1: // fixed 64-bit
        writer.writeFixed64(tagFieldNumber, (Long) value);
        break;
      case 2: // length-delimited
        writer.writeBytes(tagFieldNumber, (ByteString) value);
        break;
      // In descending order the end marker is written before the content and the start marker
      // after it. Reversed output then reads start, content, end.
      case 3: // start group
        if (writer.order() == Writer.Order.ASCENDING) {
          writer.startGroup(tagFieldNumber);
          ((UnknownFieldSet) value).writeTo(writer);
          writer.endGroup(tagFieldNumber);
        } else {
          writer.endGroup(tagFieldNumber);
          ((UnknownFieldSet) value).writeTo(writer);
          writer.startGroup(tagFieldNumber);
        }
        break;
      // Wire types other than 0, 1, 2, 3 and 5, including end-group (4), are never stored here and
      // are rejected.
      default:
        throw new RuntimeException(InvalidProtocolBufferException.IconCompatParcelizer());
    }
  }

  public final int getSerializedSize() {
    int memoized = memoizedSize;
    if (memoized != -1) {
      return memoized;
    }

    memoized = 0;
    for (int i = 0; i < count; i++) {
      int tag = tags[i];
      int tagFieldNumber = WireFormat.getFieldNumber(tag);
      switch (WireFormat.getTagWireType(tag)) {
        case 0: // varint
          memoized +=
              CodedOutputStream.RemoteActionCompatParcelizer(tagFieldNumber, (Long) values[i]);
          break;
        case 5: // fixed 32-bit
          // the value is only type-checked, its size is fixed
          Integer fixed32 = (Integer) values[i];
          memoized += CodedOutputStream.write(tagFieldNumber);
          break;
        case 1: // fixed 64-bit
          // the value is only type-checked, its size is fixed
          Long fixed64 = (Long) values[i];
          memoized += CodedOutputStream.AudioAttributesCompatParcelizer(tagFieldNumber);
          break;
        case 2: // length-delimited
          memoized += CodedOutputStream.IconCompatParcelizer(tagFieldNumber, (ByteString) values[i]);
          break;
        case 3: // start group
          // The tag size is doubled because writeField emits both a start-group and an end-group
          // marker for this field number.
          memoized +=
              (CodedOutputStream.MediaBrowserCompatMediaItem(tagFieldNumber) << 1)
                  + ((UnknownFieldSet) values[i]).getSerializedSize();
          break;
        default:
          throw new IllegalStateException(InvalidProtocolBufferException.IconCompatParcelizer());
      }
    }
    memoizedSize = memoized;
    return memoized;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null) {
      return false;
    }
    if (!(object instanceof UnknownFieldSet)) {
      return false;
    }
    final UnknownFieldSet that = (UnknownFieldSet) object;
    // Only the first count entries are compared. The arrays may carry unused spare capacity beyond
    // count, so a whole-array comparison would be wrong.
    if (count != that.count) {
      return false;
    }
    // compare tags and values separately
    int[] thisTag = this.tags;
    int[] thatTag = that.tags;
    for (int i = 0, l = count; i < l; i++) {
      if (thisTag[i] != thatTag[i]) {
        return false;
      }
    }
    Object[] thisObjects = this.values;
    Object[] thatObjects = that.values;
    for (int i = 0, l = count; i < l; i++) {
      // Entries below count must be non-null, otherwise this throws.
      if (!thisObjects[i].equals(thatObjects[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Hashes the same first count tags and values that equals compares, so equal sets give equal
    // hashes.
    int tagsHash = 17;
    for (int i = 0, l = count; i < l; i++) {
      tagsHash = 31 * tagsHash + tags[i];
    }

    int hash = 17;
    hash = 31 * hash + count;
    hash = 31 * hash + tagsHash;

    int valuesHash = 17;
    for (int i = 0, l = count; i < l; i++) {
      valuesHash = 31 * valuesHash + values[i].hashCode();
    }
    return 31 * hash + valuesHash;
  }

  @SuppressWarnings("unchecked")
  final void print(StringBuilder sb, int indent) {
    for (int i = 0; i < count; ++i) {
      int bits = tags[i];
      // Only the field number is printed; the wire type part of the tag is dropped.
      String fieldNumber = String.valueOf(WireFormat.getFieldNumber(bits));

      Object value = values[i];
      FieldPrinter.print(sb, indent, fieldNumber, value);
    }
  }

  final void addField(int tag, Object value) {
    // Mutability is checked before any growth, so an immutable set is never modified.
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    if (count == tags.length) {
      // Small sets grow by 8 and larger ones by half. For example, a full array of 8 grows to 12,
      // then 18, then 27.
      int increment = count < 4 ? 8 : count >> 1;
      tags = Arrays.copyOf(tags, count + increment);
      values = Arrays.copyOf(values, count + increment);
    }
    tags[count] = tag;
    values[count] = value;
    count++;
  }
}
