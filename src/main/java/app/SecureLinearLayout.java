/*
 * LinearLayout that drops touches the platform marks as arriving through an obscuring window and
 * reports each one via SecureRelativeLayout.reportOverlayTap; other touches go through the normal
 * security filter.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class SecureLinearLayout extends LinearLayout {
    // Taps delivered while another window obscures this view are dropped and reported.
    @Override // android.view.View
    public boolean onFilterTouchEventForSecurity(MotionEvent motionEvent) {
        // Bit 1 is MotionEvent.FLAG_WINDOW_IS_OBSCURED; returning false keeps the event from this
        // layout and its children.
        if ((motionEvent.getFlags() & 1) != 0) {
            SecureRelativeLayout.reportOverlayTap(this);
            return false;
        }
        return super.onFilterTouchEventForSecurity(motionEvent);
    }

    public SecureLinearLayout(Context context) {
        super(context);
    }

    public SecureLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SecureLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
