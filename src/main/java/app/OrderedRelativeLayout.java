/*
 * A RelativeLayout that stamps each instance with a creation sequence number so sorting puts
 * earlier layouts first.
 */
package app;

import android.content.Context;
import android.widget.RelativeLayout;

public final class OrderedRelativeLayout extends RelativeLayout implements Comparable {
    static int counter;
    int order;

    public OrderedRelativeLayout(Context context) {
        super(context);
        // The counter is static, so the first layout built gets order 1, the next 2.
        int next = counter + 1;
        counter = next;
        this.order = next;
    }

    // Orders instances by creation sequence
    @Override
    public final int compareTo(Object other) {
        // Orders 3 and 5 give -2, placing 3 first.
        return this.order - ((OrderedRelativeLayout) other).order;
    }
}
