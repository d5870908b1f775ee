package o;

/**
 * A recorded event that a change notification was made for.
 */
public interface EventRecord {
}
