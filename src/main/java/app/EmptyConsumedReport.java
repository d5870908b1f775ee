package app;

/** A report for content that has no progress to give, such as a live channel. */
public final class EmptyConsumedReport implements ConsumedReport {
    public final int percentWatched;

    public EmptyConsumedReport(int percentWatched) {
        this.percentWatched = percentWatched;
    }

    @Override
    public String toString() {
        return "no progress (" + percentWatched + "%)";
    }
}
