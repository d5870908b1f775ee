package o;

import java.util.List;

/**
 * Subclassing fixes List<String> in the generic superclass, where it stays readable at run time.
 */
public final class StringListType extends CapturedType<List<String>> {
}
