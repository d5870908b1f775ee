package o;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards every touch to DialogController.handlePressEvent, whose result decides whether it is
 * consumed.
 */
public final class PressTouchListener implements View.OnTouchListener {
    private DialogController analytics;

    public PressTouchListener(DialogController analytics) {
        this.analytics = analytics;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return DialogController.handlePressEvent(this.analytics, motionEvent);
    }
}
