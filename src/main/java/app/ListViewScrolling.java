package app;

import android.widget.ListView;

@Deprecated
public final class ListViewScrolling {
    @Deprecated
    public static boolean canScrollList(ListView listView, int i) {
        return listView.canScrollList(i);
    }
}
