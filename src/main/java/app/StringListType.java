package app;

import java.util.List;

/**
 * A subclass that fixes List<String> as CapturedType's type argument.
 */
public final class StringListType extends CapturedType<List<String>> {
}
