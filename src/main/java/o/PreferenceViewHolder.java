/*
 * A RecyclerView view holder for preference rows that caches child views by id in a SparseArray,
 * filling five ids at construction. It also keeps the item view's original background and the
 * title's text colours. findViewCached answers later lookups from the cache and adds views on
 * their first successful find.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceViewHolder extends RecyclerView.ViewHolder

{
    private final SparseArray<View> cachedViews;
    final Drawable background;
    public boolean dividerAllowedAbove;
    public boolean dividerAllowedBelow;
    ColorStateList titleTextColors;

    PreferenceViewHolder(final View view) {
        super(view);
        this.cachedViews = (SparseArray<View>)new SparseArray(4);
        // This view is cast to TextView when present, so any layout that has a view with this id
        // must use a TextView there.
        final View viewById = view.findViewById(16908310);
        this.cachedViews.put(16908310, viewById);
        this.cachedViews.put(16908304, view.findViewById(16908304));
        this.cachedViews.put(16908294, view.findViewById(16908294));
        this.cachedViews.put(2131362476, view.findViewById(2131362476));
        this.cachedViews.put(16908312, view.findViewById(16908312));
        this.background = view.getBackground();
        if (viewById != null) {
            this.titleTextColors = ((TextView)viewById).getTextColors();
        }
    }

    public final View findViewCached(final int i) {
        // A null entry, whether stored at construction for an absent view or never stored, counts
        // as a miss. Such ids are searched again on each call, and only non-null results are
        // cached.
        final View view = this.cachedViews.get(i);
        if (view != null) {
            return view;
        }
        final View viewById = super.itemView.findViewById(i);
        if (viewById != null) {
            this.cachedViews.put(i, viewById);
        }
        return viewById;
    }
}
