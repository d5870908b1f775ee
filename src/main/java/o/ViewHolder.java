package o;

import android.view.View;

/**
 * Stores a view together with its position and selection state.
 */
public final class ViewHolder {
    public boolean selected = false;
    public int position = 0;
    public final View view;

    public ViewHolder(HolderView holder) {
        // The holder must be a View at runtime, or this cast throws ClassCastException.
        this.view = (View) holder;
    }
}
