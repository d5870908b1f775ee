package app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter that knows which entry is selected (GuardedSpinner keeps selectedPosition in
 * step) and marks that entry's row in the drop-down as activated.
 */
public class SelectionAdapter<T> extends ArrayAdapter<T> {
    public int selectedPosition = -1;

    public SelectionAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public SelectionAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        view.setActivated(position == selectedPosition);
        return view;
    }
}
