/*
 * Declares checks for emptiness, matching an item against two strings, and item lookup.
 */
package app;

public interface ItemLookup {
    boolean isEmpty();

    boolean matches(Item item, String first, String second);

    Item lookup(Item item);
}
