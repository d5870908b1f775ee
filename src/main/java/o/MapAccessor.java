/*
 * Declares untyped map operations: viewing or converting an object as a map, merging two, testing,
 * creating, and looking up an entry descriptor.
 */
package o;

import java.util.Map;

interface MapAccessor {
    Map<?, ?> toMap(Object obj);

    Object merge(Object obj, Object obj2);

    boolean test(Object obj);

    Object convert(Object obj);

    Object create();

    MapEntrySpec.Descriptor<?, ?> descriptorOf(Object obj);

    int compute(int i, Object obj, Object obj2);

    Map<?, ?> asMap(Object obj);
}
