package app;

/**
 * Interface with no methods. Implementing it only tags a type.
 */
public interface TypeMarker {
}
