package app;

/**
 * Interface with no methods, holding an empty nested SubMarker interface.
 */
public interface Marker {

    interface SubMarker {
    }
}
