/*
 * Wires the series list and confirm button: setUpEventListeners stores the chosen index and
 * callback, then installs the adapter and both click listeners. The confirm click reads
 * selectedIndex from this view at click time and passes it to the callback.
 */
package app;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bt.tve.otg.R;
import java.util.List;

import model.BrandItem;

/**
 * Series picker of the details screen, made of a list of the brand's series and a confirm button. setUpEventListeners needs a view built with
 * the attribute-set constructor, the only one that inflates the list and the button.
 */
public class ProfileListView extends FrameLayout {
    private View confirmButton;
    /**
     * Read at click time by ProfileConfirmClickListener; it stays 0 until setUpEventListeners sets
     * it.
     */
    int selectedIndex;
    OnItemSelectedListener listener;
    private ListView listView;

    public interface OnItemSelectedListener {
        void onSelected(int index);
    }

    final class ItemAdapter extends BaseAdapter {
        private final List<BrandItem.Series> items;
        private final LayoutInflater inflater;
        /**
         * A copy taken when the adapter is built; later changes to the outer selectedIndex do not
         * move the highlight unless a new adapter is set.
         */
        private int selectedIndex;
        private ProfileListView outer;

        public ItemAdapter(Context context, List<BrandItem.Series> list, int selectedIndex) {
            super();
            this.outer = ProfileListView.this;
            this.items = list;
            this.inflater = LayoutInflater.from(context);
            this.selectedIndex = selectedIndex;
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            List<BrandItem.Series> list = this.items;
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        @Override // android.widget.Adapter
        public final Object getItem(int position) {
            return this.items.get(position);
        }

        @Override // android.widget.Adapter
        public final long getItemId(int position) {
            return position;
        }

        @Override // android.widget.Adapter
        public final View getView(int position, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call, ignoring the recycled view, and passes no
            // parent, so the row's own root layout attributes are not applied.
            View row = this.inflater.inflate(R.layout.series_selector_row, null);
            TextView textView = (TextView) row.findViewById(R.id.series_selector_row_title);
            textView.setText(this.items.get(position).mTitle);
            // Only the row at the copied selectedIndex is restyled; size unit 0 is
            // COMPLEX_UNIT_PX, matching getDimension's pixel result. Example: selectedIndex 2 with
            // five series highlights the third row.
            if (position == this.selectedIndex) {
                textView.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.series_selector_selected));
                textView.setTextSize(0, this.outer.getResources().getDimension(R.dimen.error_panel_inline_text));
            }
            return row;
        }
    }

    /**
     * The fields are assigned before the listeners are installed, so the first click already sees
     * the index and callback.
     */
    public void setUpEventListeners(List<BrandItem.Series> list, int selectedIndex, OnItemSelectedListener onItemSelectedListener) {
        this.selectedIndex = selectedIndex;
        this.listener = onItemSelectedListener;
        this.listView.setOnItemClickListener(new ProfileItemClickListener(this));
        this.listView.setAdapter(new ItemAdapter(getContext(), list, this.selectedIndex));
        this.confirmButton.setOnClickListener(new ProfileConfirmClickListener(this));
    }

    public ProfileListView(Context context) {
        super(context);
    }

    public ProfileListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated without a parent so addView can attach it, and addView then gives it
        // FrameLayout's default layout parameters.
        View root = LayoutInflater.from(context).inflate(R.layout.series_selector_view, (ViewGroup) null, false);
        this.confirmButton = root.findViewById(R.id.series_selector_confirm);
        this.listView = (ListView) root.findViewById(R.id.series_selector_list);
        addView(root);
    }
}
