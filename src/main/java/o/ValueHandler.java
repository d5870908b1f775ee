package o;

/** Handed each event of a value stream. */
public interface ValueHandler {
    void handle(Object event);
}
