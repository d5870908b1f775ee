/*
 * Sentinel head node of a list that refuses removal and always reports itself as non-empty.
 */
package app;

public class ListHead extends ListNode {
    @Override
    public final boolean remove() {
        throw new IllegalStateException("head cannot be removed".toString());
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
