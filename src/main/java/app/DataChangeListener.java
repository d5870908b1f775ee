/*
 * Receives notice that a range of positions, or a single position, changed.
 */
package app;

public interface DataChangeListener {
    public void onRangeChanged(int start, int count);

    public void onChanged(int position);
}
