package o;

import android.content.Context;
import android.widget.FrameLayout;

/** One channel's row of programmes in the guide grid; rows are reused oldest first. */
final class ProgramRowView extends FrameLayout implements Comparable<ProgramRowView> {
    static int orderCounter;
    int order;

    ProgramRowView(Context context) {
        super(context);
        this.order = ++orderCounter;
    }

    @Override
    public final int compareTo(ProgramRowView other) {
        return Integer.compare(this.order, other.order);
    }
}
