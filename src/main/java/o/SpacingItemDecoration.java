/*
 * Adds item spacing in a RecyclerView. Every item gets the spacing as a top offset; header-layout
 * rows stop there, footer-layout rows also get it as a bottom offset, and all other rows with a
 * valid position also get it on the left and right.
 */
package o;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.bt.tve.otg.R;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration() {
        // The lookup result is cast to Integer, so any other return type fails here with a
        // ClassCastException at construction.
        Object resolved = ResourceLookup.read(new Object[]{Integer.valueOf(2131166181)}, -1689409841, 1689409842, 2131166181);
        this.spacing = ((Integer) resolved).intValue();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.top = this.spacing;
        RecyclerView.Adapter adapter = recyclerView.mAdapter;
        int position = RecyclerView.IconCompatParcelizer(view);
        // With no adapter position only the top offset applies, so such views get no side insets.
        if (position == -1) {
            return;
        }
        if (adapter != null) {
            // This view type only gets the top spacing.
            if (adapter.getItemViewType(position) == R.layout.download_list_header) {
                return;
            }
            // A footer also gets the side insets after the bottom one.
            if (adapter.getItemViewType(position) == R.layout.download_list_footer) {
                rect.bottom = this.spacing;
            }
        }
        rect.left = this.spacing;
        rect.right = this.spacing;
    }
}
