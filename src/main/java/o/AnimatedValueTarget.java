package o;

/** What o.ValueAnimatorUpdateListener hands each animated value to. */
public interface AnimatedValueTarget {
    void onValueUpdated(float value);
}
