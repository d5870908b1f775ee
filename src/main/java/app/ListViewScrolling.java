/*
 * Forwards the scroll query straight to the list view's own canScrollList and adds no logic of its
 * own.
 */
package app;

import android.widget.ListView;

@Deprecated
public final class ListViewScrolling {
    @Deprecated
    public static boolean canScrollList(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }
}
