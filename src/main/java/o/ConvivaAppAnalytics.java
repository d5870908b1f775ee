package o;

/**
 * The app analytics tracker of the Conviva app tracker (not served): the component that it runs
 * its tracking through.
 */
public class ConvivaAppAnalytics {
    public TrackerComponent component;
}
