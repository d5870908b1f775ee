package o;

import android.view.View;

/** Binds a view inflated from a layout to that layout's binding, its root view (a BoundView) */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static BoundView bind(View view, int layoutId) {
        if (!(view instanceof BoundView)) {
            throw new IllegalArgumentException("The root of layout " + layoutId + " is no bound view: " + view);
        }
        return (BoundView) view;
    }
}
