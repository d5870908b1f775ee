package app;

import java.util.List;

/**
 * A List of enum constants that is also a ListMarker; it adds no methods.
 */
public interface EnumList<E extends Enum<E>> extends List<E>, ListMarker {
}
