package o;

import android.content.Context;

import java.util.List;

import app.SelectionAdapter;

/** Shows settings choices (HD mode, bitrate) as text rows of a spinner, one per value's toString. */
public final class SpinnerTextAdapter<T> extends SelectionAdapter<T> {

    public SpinnerTextAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public SpinnerTextAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }
}
