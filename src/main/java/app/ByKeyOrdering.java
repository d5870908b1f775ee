/*
 * Orders values by mapping each one through a key function and comparing the two keys with a
 * second ordering. Equality, hash code and text form all come from that same pair.
 */
package app;

import java.io.Serializable;
import java.util.Arrays;

public final class ByKeyOrdering<F, T> extends BaseOrdering<F> implements Serializable {

  private Mapping<F, ? extends T> keyFunction;

  private BaseOrdering<T> ordering;

  public ByKeyOrdering(Mapping<F,? extends T> future_function, BaseOrdering<T> future_forOrdering) {
    keyFunction = future_function;

    ordering = future_forOrdering;

  }

  @Override
  public final int compare(F left, F right) {
    Mapping<F, ? extends T> function = keyFunction;
    // Both sides go through the same key function. For example, with a string-length key and an
    // ordering of ints, "ab" sorts before "abc" because 2 < 3.
    return ordering.compare(function.apply(left), keyFunction.apply(right));
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }

    if (object instanceof ByKeyOrdering) {
      ByKeyOrdering<?, ?> that = (ByKeyOrdering) object;

      return (keyFunction.equals(that.keyFunction) && ordering.equals(that.ordering));

    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the same two fields that equals compares, which keeps hashCode consistent with
    // equals.
    return Arrays.hashCode(new Object[]{keyFunction, ordering});
  }

  @Override
  public final String toString() {
    return ordering + ".onResultOf(" + keyFunction + ")";
  }

}
