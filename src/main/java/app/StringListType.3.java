package app;

import java.util.List;

/**
 * A concrete subclass records List<String> in its generic superclass, which reflection can read
 * where List.class cannot.
 */
public final class StringListType extends GenericType<List<String>> {
}
