package app;

import java.util.List;

/**
 * Fixes List<String> as the superclass type argument, which stays readable through reflection.
 */
public final class StringListType extends GenericType<List<String>> {
}
