/*
 * Declares the operations a message runtime uses on a message's extension fields: sizing and
 * writing entries, parsing, reading, checking presence and discarding. Subclasses decide how the
 * extensions are stored.
 */
package app;

import java.io.IOException;
import java.util.Map;

abstract class ExtensionHandler<T extends ExtensionFieldSet.FieldInfo<T>> {
  abstract int entrySize(Map.Entry<?, ?> entry);

  abstract Object newMapEntry(ExtensionLookup registry, ProtoMessage message, int number);

  abstract ExtensionFieldSet<T> getExtensions(Object message);

  abstract void writeExtension(ByteSequence data, Object message, ExtensionLookup registry, ExtensionFieldSet<T> extensions);

  abstract void writeEntry(ProtoWriter writer, Map.Entry<?, ?> entry) throws IOException;

  /**
   * Returns a value of the same type as unknownFields, the container passed in.
   */
  abstract <UT, UB> UB parseUnknownField(Object message, ProtoReader reader, Object extension, ExtensionLookup registry, ExtensionFieldSet<T> extensions, UB unknownFields, UnknownFieldHandler<UT, UB> unknownFieldHandler) throws IOException;

  abstract ExtensionFieldSet<T> getMutableExtensions(Object message);

  abstract boolean hasExtensions(ProtoMessage message);

  abstract void discardExtensions(Object message);

  abstract void parseExtension(ProtoReader reader, Object extension, ExtensionLookup registry, ExtensionFieldSet<T> extensions) throws IOException;
}
