package app;

/**
 * The viewport that an EventListener is told of.
 */
public class ViewportInfo {
}
