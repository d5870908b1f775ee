/*
 * Wraps an int so instances sort by it; compareTo throws ClassCastException for any other type.
 */
package o;

final class ComparableValue implements Comparable {
    int value;

    ComparableValue() {
    }

    // Orders by value, smallest first.
    @Override
    public final int compareTo(Object obj) {
        ComparableValue other = (ComparableValue) obj;
        int otherValue = other.value;
        return Integer.compare(this.value, otherValue);
    }
}
