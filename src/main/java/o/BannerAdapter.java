package o;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of app banners; it remembers which rows' images failed to load, so that they are drawn
 * again.
 */
public abstract class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SparseBooleanArray failedImages = new SparseBooleanArray();
}
