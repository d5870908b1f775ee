/*
 * Turns adapter-view item clicks into calls on the host's item click listener, passing only the
 * position.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {
    private ItemListHost callback;

    public ItemClickForwarder(ItemListHost host) {
        callback = host;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ItemListHost.ItemClickListener listener;
        // The listener is read on every click, so one set after construction still gets clicks,
        // and while it is null clicks are dropped.
        if ((listener = callback.itemClickListener) != null) {
            listener.onItemClicked(position);
        }

    }
}
