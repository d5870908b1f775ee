/*
 * Keeps a protobuf-lite message's unknown fields in a FieldSet stored in
 * LiteMessage.unknownFields, and implements the FieldSetSchema hooks that parsing, merging, sizing
 * and writing call. Parsing gets a writable set from builderFromMessage, appends tagged values
 * with the add methods, then freezes it with toImmutable or makeMessageImmutable. Each entry pairs
 * a tag with a boxed Long, Integer, ImmutableBytes or nested FieldSet in parallel arrays, which
 * serializedSize walks and caches.
 */
package app;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

final class AdBreakStatusFieldSet extends FieldSetSchema {

    @Override
    final Object newBuilder() {
        return FieldSet.newInstance();
    }

    @Override
    final Object toImmutable(Object obj) {
        ((FieldSet) obj).mutable = false;
        return obj;
    }

    @Override
    final void setBuilderToMessage(Object obj, Object obj2) {
        ((LiteMessage) obj).unknownFields = (FieldSet) obj2;
    }

    @Override
    final void setToMessage(Object obj, Object obj2) {
        ((LiteMessage) obj).unknownFields = (FieldSet) obj2;
    }

    @Override
    final Object builderFromMessage(Object obj) {
        FieldSet fieldSet = ((LiteMessage) obj).unknownFields;
        // The shared default instance must never be written to, so a message still holding it gets
        // a fresh set installed before a set is returned for additions.
        if (fieldSet != FieldSet.defaultInstance()) {
            return fieldSet;
        }
        fieldSet = FieldSet.newInstance();
        ((LiteMessage) obj).unknownFields = fieldSet;
        return fieldSet;
    }

    @Override
    final Object fromMessage(Object obj) {
        return ((LiteMessage) obj).unknownFields;
    }

    /**
     * Each add method appends one entry tagged with the field number and a wire type: 0 varint, 1
     * fixed64, 2 length-delimited, 3 group, 5 fixed32.
     */
    @Override
    final void addFixed64(Object obj, int i, long j) {
        ((FieldSet) obj).storeField(WireTags.makeTag(i, 1), Long.valueOf(j));
    }

    @Override
    final void addVarint(Object obj, int i, long j) {
        ((FieldSet) obj).storeField(WireTags.makeTag(i, 0), Long.valueOf(j));
    }

    @Override
    final void addLengthDelimited(Object obj, int i, ImmutableBytes bytes) {
        ((FieldSet) obj).storeField(WireTags.makeTag(i, 2), bytes);
    }

    @Override
    final void addGroup(Object obj, int i, Object obj2) {
        ((FieldSet) obj).storeField(WireTags.makeTag(i, 3), (FieldSet) obj2);
    }

    @Override
    final void addFixed32(Object obj, int i, int i2) {
        ((FieldSet) obj).storeField(WireTags.makeTag(i, 5), Integer.valueOf(i2));
    }

    @Override
    final void makeMessageImmutable(Object obj) {
        ((LiteMessage) obj).unknownFields.mutable = false;
    }

    @Override
    final int serializedSize(Object obj) {
        FieldSet fieldSet = (FieldSet) obj;
        // A cached value of -1 marks a size not yet computed; any other cached value is returned
        // without walking the entries again.
        int i = fieldSet.cachedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        for (int i2 = 0; i2 < fieldSet.count; i2++) {
            int fieldNumber = WireTags.fieldNumber(fieldSet.tags[i2]);
            // The low three bits of the tag are the wire type, as stored by the add methods above.
            switch (fieldSet.tags[i2] & 7) {
                case 0:
                    // For field 3 holding varint 150, the one-byte tag plus the two-byte varint
                    // give 3.
                    i += CodedOutputStream.computeUInt64Size(fieldNumber, (Long) fieldSet.values[i2]);
                    break;
                case 1:
                    i += CodedOutputStream.computeFixed64Size(fieldNumber, (Long) fieldSet.values[i2]);
                    break;
                case 2:
                    i += CodedOutputStream.computeBytesSize(fieldNumber, (ImmutableBytes) fieldSet.values[i2]);
                    break;
                case 3:
                    // A group costs both its start and end tags, hence twice the tag size, plus
                    // the nested set's own size, computed recursively.
                    i += CodedOutputStream.computeTagSize(fieldNumber) * 2 + serializedSize(fieldSet.values[i2]);
                    break;
                case 5:
                    i += CodedOutputStream.computeFixed32Size(fieldNumber, (Integer) fieldSet.values[i2]);
                    break;
                default:
                    throw new IllegalStateException("Protocol message tag had invalid wire type.");
            }
        }
        fieldSet.cachedSize = i;
        return i;
    }

    @Override
    final int serializedSizeAsMessageSet(Object obj) {
        return ((FieldSet) obj).messageSetSize();
    }

    @Override
    final Object merge(Object obj, Object obj2) {
        FieldSet fieldSet = (FieldSet) obj;
        FieldSet fieldSet2 = (FieldSet) obj2;
        // An incoming set equal to the default instance leaves the target unchanged, while a
        // default target is replaced by the set FieldSet.mutableCopy builds from both.
        if (FieldSet.defaultInstance().equals(fieldSet2)) {
            return fieldSet;
        }
        if (FieldSet.defaultInstance().equals(fieldSet)) {
            return FieldSet.mutableCopy(fieldSet, fieldSet2);
        }
        if (fieldSet2.equals(FieldSet.defaultInstance())) {
            return fieldSet;
        }
        // Only a mutable target is extended in place: its arrays grow to the combined count and
        // the incoming tags and values are appended after its own, while a frozen target throws
        // UnsupportedOperationException.
        if (fieldSet.mutable) {
            int i = fieldSet.count + fieldSet2.count;
            fieldSet.ensureCapacity(i);
            System.arraycopy(fieldSet2.tags, 0, fieldSet.tags, fieldSet.count, fieldSet2.count);
            System.arraycopy(fieldSet2.values, 0, fieldSet.values, fieldSet.count, fieldSet2.count);
            fieldSet.count = i;
            return fieldSet;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    final void writeTo(Object obj, FieldWriter writer) throws IOException {
        ((FieldSet) obj).writeTo(writer);
    }

    @Override
    final void writeAsMessageSetTo(Object obj, FieldWriter writer) throws IOException {
        FieldSet fieldSet = (FieldSet) obj;
        int i;
        // Entries are written back to front when the writer asks for descending field order,
        // otherwise in stored order.
        if (writer.fieldOrder() == FieldWriter.FieldOrder.DESCENDING) {
            for (i = fieldSet.count - 1; i >= 0; i--) {
                writer.writeMessageSetItem(WireTags.fieldNumber(fieldSet.tags[i]), fieldSet.values[i]);
            }
            return;
        }
        for (i = 0; i < fieldSet.count; i++) {
            writer.writeMessageSetItem(WireTags.fieldNumber(fieldSet.tags[i]), fieldSet.values[i]);
        }
    }
}
