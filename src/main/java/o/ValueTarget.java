package o;

/** Takes a value under an id. */
public interface ValueTarget {
    void submit(Object value, long id);
}
