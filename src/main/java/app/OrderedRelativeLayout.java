package app;

import android.content.Context;
import android.widget.RelativeLayout;

public final class OrderedRelativeLayout extends RelativeLayout implements Comparable {
    /**
     * This counter is shared by all instances and starts at 0, so the first instance gets order 1.
     * The shown code only ever increments it.
     */
    static int counter;
    int order;

    public OrderedRelativeLayout(Context context) {
        super(context);
        int i = counter + 1;
        counter = i;
        this.order = i;
    }

    // Orders instances by creation sequence
    @Override
    public final int compareTo(Object obj) {
        // Passing an object that is not an OrderedRelativeLayout throws ClassCastException.
        // Passing null throws NullPointerException.
        return this.order - ((OrderedRelativeLayout) obj).order;
    }
}
