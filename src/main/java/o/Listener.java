package o;

/** Told of each event of one type (o.DefaultTracker). */
public interface Listener<T> {
    void onEvent(T event);
}
