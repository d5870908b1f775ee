/*
 * Marker interface: a SpinnerAdapter type that adds no members of its own.
 */
package o;

import android.widget.SpinnerAdapter;

public interface ActionModeAdapter extends SpinnerAdapter {
}
