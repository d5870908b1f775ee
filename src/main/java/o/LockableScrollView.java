/*
 * A scroll view whose touch handling can be switched off. When a touch is lifted, it records the
 * scroll position and posts a ScrollStopChecker built around this view to run 150 ms later. The
 * state fields are package-visible so that this checker can share them.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockableScrollView extends BaseScrollView {
    ScrollViewListener scrollViewListener;
    /**
     * When false, onTouchEvent returns false without passing the event to the superclass, so
     * touches do not scroll the view.
     */
    private boolean scrollingEnabled;
    boolean scrolling;
    /**
     * Scroll Y captured at the moment the delayed check is scheduled.
     */
    int stoppedScrollY;
    /**
     * Set when a check is posted and never cleared in this class, so it blocks further posts until
     * something else resets it.
     */
    boolean scrollEndPending;
    boolean touchActive;
    Runnable scrollEndRunnable;

    public LockableScrollView(Context context) {
        super(context);
        this.scrollViewListener = null;
        this.scrollingEnabled = true;
        scrollEndRunnable = new ScrollStopChecker(this);
    }

    public LockableScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scrollViewListener = null;
        this.scrollingEnabled = true;
        scrollEndRunnable = new ScrollStopChecker(this);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        this.scrollingEnabled = scrollingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.scrollingEnabled) {
            super.onTouchEvent(motionEvent);
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                scrolling = true;
                touchActive = true;
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                touchActive = false;
                // Only the first ACTION_UP posts the check while one is pending, so repeated lifts
                // do not stack callbacks.
                if (!this.scrollEndPending) {
                    this.scrollEndPending = true;
                    this.scrolling = true;
                    this.stoppedScrollY = getScrollY();
                    postDelayed(this.scrollEndRunnable, 150L);
                }
            }
            // Consumes every event while enabled, whatever the superclass returned.
            return true;
        }
        return false;
    }
}
