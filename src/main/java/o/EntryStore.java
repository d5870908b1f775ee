/*
 * Abstracts a store of entries that can be listed, counted and cleared.
 */
package o;

public interface EntryStore {
    public StoreEntry[] entries();

    public void clear();

    public int size();
}
