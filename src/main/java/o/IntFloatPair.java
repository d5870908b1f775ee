/*
 * An immutable int and float pair, compared by value; the only constructor sets both to zero.
 */
package o;

public final class IntFloatPair {
    public final int count;
    public final float ratio;

    public IntFloatPair() {
        this.count = 0;
        this.ratio = 0.0f;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IntFloatPair that = (IntFloatPair) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which agrees
        // with the floatToIntBits used in hashCode.
        if (this.count != that.count || Float.compare(that.ratio, this.ratio) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.count + 527) * 31 + Float.floatToIntBits(this.ratio);
    }
}
