/*
 * Draws a dragged RecyclerView item by translating it to the drag offset. On the first active
 * frame it raises the item's elevation one above its highest sibling and keeps the old elevation
 * in the view's tag; clearView restores that elevation and zeroes the offsets.
 */
package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class ElevationItemDragRenderer implements ItemDragRenderer {
    /**
     * Holds no state of its own, because the saved elevation lives on each view, so one shared
     * instance serves every list.
     */
    static final ItemDragRenderer INSTANCE = new ElevationItemDragRenderer();

    @Override
    public final void onDraw(RecyclerView recyclerView, View view, float dX, float dY, boolean active) {
        // The tag also marks the drag as already raised, so later active frames only translate the
        // view.
        if (active && view.getTag(2131362509) == null) {
            float previousElevation = ViewElevation.getElevation(view);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0F;

            // For example, siblings at elevations 2 and 4 give the dragged view elevation 5.
            for (int i = 0; i < childCount; ++i) {
                View child = recyclerView.getChildAt(i);
                if (child != view) {
                    float childElevation = ViewElevation.getElevation(child);
                    if (childElevation > maxElevation) {
                        maxElevation = childElevation;
                    }
                }
            }

            // Lift the dragged item above all its siblings, remembering its old elevation
            ViewElevation.setElevation(view, maxElevation + 1.0F);
            view.setTag(2131362509, previousElevation);
        }

        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    @Override
    public final void clearView(View view) {
        Object tag = view.getTag(2131362509);
        // A missing or non-Float tag leaves the elevation unchanged; the tag and the translation
        // are reset either way.
        if (tag instanceof Float) {
            ViewElevation.setElevation(view, ((Float) tag).floatValue());
        }

        view.setTag(2131362509, null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
    }
}
