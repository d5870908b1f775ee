package app;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The guide's day spinner entries, one text row each in the given layout. */
final class StyledArrayAdapter<T> extends ArrayAdapter<T> {
    StyledArrayAdapter(Context context, int resource, T[] items) {
        super(context, resource, items);
    }
}
