package core;

/**
 * A shelf shown expanded: Shelf.getMaxColumns gives it one column more than its maxColumns.
 */
public class ExpandedShelf extends Shelf {
}
