/*
 * Contract for drawing an item during a drag and restoring it afterwards.
 */
package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDragRenderer {
    void onDraw(RecyclerView recyclerView, View view, float dX, float dY, boolean active);

    void clearView(View view);
}
