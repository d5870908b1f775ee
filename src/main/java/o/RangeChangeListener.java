/*
 * Callbacks for a whole change, or for count items from start.
 */
package o;

public interface RangeChangeListener {
    void onChanged();

    void onRangeChanged(int start, int count);
}
