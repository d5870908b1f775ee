package o;

/**
 * A callback that is handed one object, whose type each implementation knows.
 */
public interface ObjectCallback {
    void invoke(Object obj);
}
