package app;

import java.util.List;

/**
 * Subclasses CapturedType with the type argument fixed to List<String>.
 */
public final class StringListTypeMarker extends CapturedType<List<String>> {
}
