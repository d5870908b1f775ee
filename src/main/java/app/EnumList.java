package app;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A List of enum constants that is also a Kotlin mapped collection (KMappedMarker); it adds no methods.
 */
public interface EnumList<E extends Enum<E>> extends List<E>, KMappedMarker {
}
