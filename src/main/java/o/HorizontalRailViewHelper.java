/*
 * Shows a rail as a horizontal list by giving the base helper's recycler view a linear layout
 * manager and an adapter built from the rail.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class HorizontalRailViewHelper extends RailViewHelper {
    public HorizontalRailViewHelper(View view) {
        super(view);
        bindViews();
    }

    public final void bindRail(Rail rail) {
        // The layout manager is made once and reused across binds. Orientation 0 is horizontal and
        // false means not reversed.
        if (this.layoutManager == null) {
            this.layoutManager = new LinearLayoutManager(ScreenInfo.getInstance().appContext, 0, false);
            this.recyclerView.setLayoutManager(this.layoutManager);
        }
        // Every bind gets a fresh adapter for the given rail.
        this.recyclerView.setAdapter(new RailAdapter(rail));
    }
}
