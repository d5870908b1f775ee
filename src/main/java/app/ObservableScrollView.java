/*
 * Horizontal scroll view that forwards every scroll change to an optional listener. It tracks
 * touch and fling state so that the scroll-stop check in scrollStopCheck can be scheduled.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * On finger lift, this records the scroll position in lastScrollX and posts scrollStopCheck after 150
 * ms. Touch scrolling can be switched off.
 */
public class ObservableScrollView extends HorizontalScrollView {
    /**
     * Receives every onScrollChanged call as the new x and y; null means none.
     */
    ScrollViewListener scrollStopListener = null;
    Runnable scrollStopCheck;
    /**
     * True between a finger going down and its lift or cancel.
     */
    boolean isTouching;
    int lastScrollX;
    boolean isScrolling;
    /**
     * Set on lift. Nothing in this class clears it, so until something else does, later lifts
     * schedule no check.
     */
    boolean isFlinging;
    private boolean scrollingEnabled = true;

    public ObservableScrollView(Context context) {
        super(context);
        // Both constructors build the check runnable so the view is usable from code and from XML.
        this.scrollStopCheck = new ScrollSnapRunnable(this);
    }

    public ObservableScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scrollStopCheck = new ScrollSnapRunnable(this);
    }

    public void setScrollViewListener(ScrollViewListener scrollListener) {
        this.scrollStopListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        ScrollViewListener scrollListener = this.scrollStopListener;
        if (scrollListener != null) {
            scrollListener.onScrollChanged(scrollX, scrollY);
        }
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.scrollingEnabled) {
            // Returning false without calling super leaves the event unconsumed and stops any
            // touch scrolling.
            return false;
        }
        // The superclass still handles the gesture first, so dragging and flinging behave as in a
        // plain HorizontalScrollView.
        super.onTouchEvent(motionEvent);
        // Action 0 is ACTION_DOWN, action 1 is ACTION_UP and action 3 is ACTION_CANCEL.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.isScrolling = true;
            this.isTouching = true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.isTouching = false;
            // While isFlinging is true, further lifts post no additional snap.
            if (!this.isFlinging) {
                this.isFlinging = true;
                this.isScrolling = true;
                this.lastScrollX = getScrollX();
                postDelayed(this.scrollStopCheck, 150);
            }
        }
        // Every event is consumed while scrolling is enabled, whatever the superclass returned.
        return true;
    }
}
