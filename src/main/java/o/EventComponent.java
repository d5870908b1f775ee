package o;

/**
 * Marker type of the event parts; o.EventReceiver extends it.
 */
public interface EventComponent {}
