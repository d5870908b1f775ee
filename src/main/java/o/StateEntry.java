package o;

/** An entry of an entry state: a stored item with the data that goes with it. */
public final class StateEntry {
    public final StateItem item;
    public final Object data;

    public StateEntry(StateItem item, Object data) {
        this.item = item;
        this.data = data;
    }
}
