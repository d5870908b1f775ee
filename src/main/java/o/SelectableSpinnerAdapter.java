/*
 * ArrayAdapter for a spinner that ignores null and duplicate items and colours the drop-down row
 * at selectedPosition differently from the other rows. The four colours are read once from
 * resources in the constructor. Callers set the public selectedPosition, and getDropDownView picks
 * the matching background and text colour each time a row is drawn.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class SelectableSpinnerAdapter<T> extends ArrayAdapter<T> {
    private final int backgroundColor;
    private Drawable backgroundDrawable;
    private getSystemFactory.write listener;
    private final int mode;
    private final int selectedBackgroundColor;
    private final int selectedTextColor;
    public int selectedPosition;
    private final int textColor;

    private SelectableSpinnerAdapter(Context context, int i, List<T> list, byte b) {
        // A text view id of 0 makes ArrayAdapter treat the whole row layout i as the TextView,
        // which the cast in getDropDownView depends on.
        super(context, i, 0, list);
        // The value -1 matches no position, so no row is highlighted until a caller sets one.
        this.selectedPosition = -1;
        this.backgroundDrawable = null;
        this.listener = null;
        this.mode = 0;
        this.selectedTextColor = ContextCompat.getColor(context, 2131099827);
        this.textColor = ContextCompat.getColor(context, 2131099829);
        this.backgroundColor = ContextCompat.getColor(context, 2131099828);
        this.selectedBackgroundColor = ContextCompat.getColor(context, 2131099826);
    }

    public SelectableSpinnerAdapter(Context context, int i, List<T> list) {
        this(context, i, list, (byte) 0);
    }

    public SelectableSpinnerAdapter(Context context, int i, T[] tArr) {
        this(context, i, Arrays.asList(tArr), (byte) 0);
    }

    @Override // android.widget.ArrayAdapter
    public final void add(T t) {
        // Nulls are dropped, and an item equal to one already present is not added again; the
        // check scans every current item.
        if (t != null) {
            for (int i = 0; i < getCount(); i++) {
                if (t.equals(getItem(i))) {
                    return;
                }
            }
            super.add(t);
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        TextView textView = (TextView) dropDownView;
        // Rows are recycled, so both branches must set the background and the text colour, or a
        // reused view would keep the previous row's highlight.
        if (i == this.selectedPosition) {
            dropDownView.setBackgroundColor(this.selectedBackgroundColor);
            textView.setTextColor(this.selectedTextColor);
        } else {
            dropDownView.setBackgroundColor(this.backgroundColor);
            textView.setTextColor(this.textColor);
        }
        return dropDownView;
    }
}
