package o;

/**
 * A source of items; ItemSource says which items it holds.
 */
public interface BaseItemSource {
}
