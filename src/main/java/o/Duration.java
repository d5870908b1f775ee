package o;

public final class Duration implements Marker {
    /**
     * The private constructor makes INSTANCE the only instance.
     */
    public static final Duration INSTANCE = new Duration();

    private Duration() {
    }
}
