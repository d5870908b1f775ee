/*
 * Wraps a root view's list and placeholder views. For a non-empty item list it hides the
 * placeholder, shows the list with a horizontal LinearLayoutManager and sets a MoreLikeThisAdapter
 * created on the first such call. A null or empty list leaves both views untouched.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.List;

public final class MoreLikeThisBinder implements View.OnClickListener {
    private MoreLikeThisAdapter adapter;
    private View emptyView;
    private List<? extends DiscoveryFeedItem> items;
    private RecyclerView recyclerView;

    public MoreLikeThisBinder(View rootView) {
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.mlt_list);
        this.emptyView = rootView.findViewById(R.id.reset_pin_progress);
    }

    public final void bind(List<? extends DiscoveryFeedItem> items2, String title) {
        if (items2 != null && (!items2.isEmpty())) {
            View view = this.emptyView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setVisibility(View.VISIBLE);
            }
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                // Orientation 0 is horizontal and false means not reversed; a fresh layout manager
                // is set on every non-empty bind.
                recyclerView3.setLayoutManager(new LinearLayoutManager(recyclerView3.getContext(), 0, false));
            }
            // The adapter is built only once, so later binds keep the first list and title and
            // ignore items2 and title.
            if (this.adapter == null) {
                this.items = items2;
                this.adapter = new MoreLikeThisAdapter(this, items2, title);
            }
            // Unlike the calls above this is not null-checked, so the root must contain
            // R.id.mlt_list.
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only records the click; it triggers no other action.
        ViewInstrumentation.onClick(view);
    }
}
