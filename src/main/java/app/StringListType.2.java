package app;

import java.util.List;

/**
 * Subclassing fixes List<String> as the type argument in the generic superclass, where reflection
 * can read it despite erasure.
 */
public final class StringListType extends TypeCapture<List<String>> {

}
