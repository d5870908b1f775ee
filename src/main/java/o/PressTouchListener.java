package o;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards every touch to CircularDownloadView.handlePressEvent, whose result decides whether it is
 * consumed.
 */
public final class PressTouchListener implements View.OnTouchListener {
    private CircularDownloadView analytics;

    public PressTouchListener(CircularDownloadView analytics) {
        this.analytics = analytics;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return CircularDownloadView.handlePressEvent(this.analytics, motionEvent);
    }
}
