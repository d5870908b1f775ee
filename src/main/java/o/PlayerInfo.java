package o;

/**
 * A value stored under an integer code, with a priority.
 *
 * @param <T>  The type of the stored value.
 */
public abstract class PlayerInfo<T> {

    /**
     * Creates an entry with DEFAULT priority.
     */
    public static <T> PlayerInfo<T> of(final int code, final T value) {
        return new reportPlaybackMetric<>(code, value, PlayerPriority.DEFAULT);
    }

    /**
     * Same as of, but with VERY_LOW priority.
     */
    public static <T> PlayerInfo<T> ofLow(final int code, final T value) {
        return new reportPlaybackMetric<>(code, value, PlayerPriority.VERY_LOW);
    }

    /**
     * Returns a boxed Integer.
     */
    public abstract java.lang.Integer getCode();

    public abstract T getValue();

    public abstract PlayerPriority getPriority();

    public abstract setContentInfo getContentInfo();

    public abstract setAdAnalytics getAnalytics();
}
