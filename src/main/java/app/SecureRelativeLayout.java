/*
 * Touch-filtering RelativeLayout with the same obscured-window check as SecureLinearLayout, and
 * home of the shared reportOverlayTap. The report names the view by its resource entry name. It
 * passes code, message and that name to ConnectivityProvider.create, then reports the result
 * through ErrorReporter.
 */
package app;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bt.tve.otg.reporting.ErrorReporter;
import o.ConnectivityProvider;

public class SecureRelativeLayout extends RelativeLayout {
    public static void reportOverlayTap(View view) {
        String entryName;
        try {
            // A view with no id, or an id that is not a resource, throws NotFoundException and is
            // reported as "Unknown".
            entryName = view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException unused) {
            entryName = "Unknown";
        }
        ErrorReporter.report(ConnectivityProvider.create("S023", "Tap ignored as screen overlaid", entryName, null));
    }

    // Taps delivered while another window obscures this view are dropped and reported.
    @Override // android.view.View
    public boolean onFilterTouchEventForSecurity(MotionEvent motionEvent) {
        // Bit 1 is FLAG_WINDOW_IS_OBSCURED; unflagged events fall through to the default filter,
        // which still applies filterTouchesWhenObscured.
        if ((motionEvent.getFlags() & 1) != 0) {
            reportOverlayTap(this);
            return false;
        }
        return super.onFilterTouchEventForSecurity(motionEvent);
    }

    public SecureRelativeLayout(Context context) {
        super(context);
    }

    public SecureRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SecureRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
