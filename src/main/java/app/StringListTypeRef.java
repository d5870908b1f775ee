package app;

import java.util.List;

/**
 * Fixes CapturedType's type argument to List<String> through subclassing.
 */
public final class StringListTypeRef extends CapturedType<List<String>> {
}
