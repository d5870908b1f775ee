package o;

/**
 * An item that an ItemSource holds.
 */
public interface Item {
}
