package app;

/**
 * The placeholder sizes that {@link SizedPlaceholderList#setSize(String)} takes by name.
 */
public final class PlaceholderSizes {

    public enum SizeType {
        Small,
        Medium
    }
}
