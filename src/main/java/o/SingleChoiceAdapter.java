/*
 * RecyclerView adapter that lists strings and marks one as selected. Each row shows its string.
 * The row equal to selectedValue gets the selected text color and, if the row has one, a visible
 * checkmark; other rows get the normal color with the checkmark hidden. Every row gets a click
 * listener carrying the list and its position. setItems must be called before the list is shown,
 * since getItemCount reads the list directly.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import java.util.List;

class SingleChoiceAdapter extends RecyclerView.Adapter {
    ChoiceListener listener;
    String selectedValue;
    private List<String> items;
    /**
     * Read from the app's boolean resource once, when the adapter is constructed.
     */
    boolean flagEnabled = AppServices.instance().appContext().getResources().getBoolean(R.bool.isPhone);

    protected final void setItems(List<String> items) {
        this.items = items;
    }

    /**
     * selectedValue must be non-null here, because equals is called on it.
     */
    protected void bindRow(ChoiceViewHolder row, int position, List<String> data) {
        Context ctx;
        if (this.selectedValue.equals(data.get(position))) {
            TextView selectedLabel = row.label;
            ctx = selectedLabel.getContext();
            selectedLabel.setTextColor(ColorResolver.getColor(ctx, R.color.hd_menu_selected));
            if (row.hasCheckmark) {
                row.checkmark.setVisibility(View.VISIBLE);
            }
        } else {
            TextView otherLabel = row.label;
            ctx = otherLabel.getContext();
            otherLabel.setTextColor(ColorResolver.getColor(ctx, R.color.guide_label_text));
            if (row.hasCheckmark) {
                row.checkmark.setVisibility(View.GONE);
            }
        }

        // A new listener is attached on every bind so that it carries the row's current position.
        row.clickTarget.setOnClickListener(new ChoiceClickListener(this, data, position));
    }

    protected final int selectedPosition() {
        return this.findPosition(this.items);
    }

    /**
     * Returns the first index whose string equals selectedValue, or 0 when none matches or the
     * list is empty; for [A, B, B] with B selected it returns 1.
     */
    protected int findPosition(List<String> list) {
        int fallback = 0;
        int position = 0;

        while(true) {
            int result = fallback;
            if (position >= list.size()) {
                return result;
            }

            if (((String)list.get(position)).equals(this.selectedValue)) {
                result = position;
                return result;
            }

            ++position;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558556, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoiceViewHolder row = (ChoiceViewHolder)holder;
        String value = (String)this.items.get(position);
        row.label.setText(value);
        this.bindRow(row, position, this.items);
    }

    SingleChoiceAdapter(ChoiceListener listener) {
        this.listener = listener;
    }
}
