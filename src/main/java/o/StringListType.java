/*
 * Gives TypeHolder the type argument List<String> through a concrete subclass with no members of
 * its own.
 */
package o;

import java.util.List;

public final class StringListType extends TypeHolder<List<String>> {
}
