/*
 * Holds an owner and two parallel arrays of length n, one for values and one for their context
 * elements, plus a count that starts at zero.
 */
package app;

final class ContextState {
    int count;
    public final ExecutionContext owner;
    final Object[] values;
    final ContextElement<Object>[] entries;

    public ContextState(final ExecutionContext owner, final int n) {
        this.owner = owner;
        this.values = new Object[n];
        this.entries = new ContextElement[n];
    }
}
