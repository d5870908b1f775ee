/*
 * Sets how many grid columns each View All row spans: rows whose view type is the header, spinner
 * container or tabs layout fill the whole row, and every other row takes a single cell.
 */
package o;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bt.tve.otg.R;

public final class ViewAllFragment$SpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    private ViewAllFragment fragment;

    ViewAllFragment$SpanSizeLookup( ViewAllFragment viewAllFragment) {
        this.fragment = viewAllFragment;
    }

    @Override
    public final int getSpanSize(final int n) {
        // Without an adapter there is no view type, so the position falls through to a single
        // cell.
        final RecyclerView.Adapter adapter = ViewAllFragment.getAdapter(this.fragment);
        Integer value;
        if (adapter != null) {
            value = adapter.getItemViewType(n);
        }
        else {
            value = null;
        }
        int n2;
        if (value != null && value == R.layout.view_all_header) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        int n3;
        if (n2 != 0) {
            n3 = 1;
        }
        else {
            boolean b2;
            if (value != null && value == R.layout.spinner_container) {
                b2 = true;
            }
            else {
                b2 = false;
            }
            if (b2) {
                n3 = 1;
            }
            else {
                boolean b3;
                if (value != null && value == R.layout.view_all_tabs) {
                    b3 = true;
                }
                else {
                    b3 = false;
                }
                n3 = (b3 ? 1 : 0);
            }
        }
        // Full rows take the layout manager's current span count, e.g. 3 with a three-column grid;
        // with no layout manager they fall back to 1.
        int n5 = 1;
        if (n3 != 0) {
            final GridLayoutManager layoutManager = ViewAllFragment.getLayoutManager(this.fragment);
            int n4;
            if (layoutManager != null) {
                n4 = layoutManager.getSpanCount();
            }
            else {
                n4 = 1;
            }
            n5 = n4;
        }
        return n5;
    }
}
