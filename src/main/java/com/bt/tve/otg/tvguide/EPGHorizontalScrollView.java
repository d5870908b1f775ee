/*
 * Horizontal scroll view that passes every scroll offset change to a listener and reports when a
 * drag or fling has come to rest. Lifting or cancelling a touch records the offset and posts a
 * check 150 ms later. The check re-posts itself while the offset is still changing or a finger is
 * down, and once two readings match with no touch it clears settling and calls onScrollStopped.
 */
package com.bt.tve.otg.tvguide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Subclass of {@link HorizontalScrollView} that reports scroll changes and when scrolling has stopped.
 */
public class EPGHorizontalScrollView extends HorizontalScrollView {

    private boolean scrollPending;
    private int lastScrollX;
    /**
     * Set on ACTION_DOWN and cleared on up or cancel; while set, the settle check keeps polling
     * even if the offset has not moved.
     */
    private boolean touching;
    /**
     * True while a polling chain is posted, so further up or cancel events do not start a second
     * chain.
     */
    private boolean settling;

    public EPGHorizontalScrollView(Context context) {
        this(context, null);
    }

    public EPGHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollSettleRunnable = new Runnable() {

            @Override
            public void run() {
                int scrollX = getScrollX();
                // Compares with the reading taken 150 ms earlier: lastScrollX 400 and scrollX 400
                // with no touch means stopped, while scrollX 380 stores 380 and checks again.
                if (lastScrollX - scrollX == 0 && !touching) {
                    // The scroll has stopped
                    scrollPending = false;
                    settling = false;
                    if (null != scrollListener) {
                        scrollListener.onScrollStopped();
                    }
                } else {
                    lastScrollX = getScrollX();
                    postDelayed(scrollSettleRunnable, 150);
                }
            }
        };
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollListener) {
            scrollListener.onScroll(l, t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Super does the dragging and flinging; its result is ignored and true is returned so the
        // rest of the gesture keeps arriving here.
        super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            scrollPending = true;
            touching = true;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (!settling) {
                settling = true;
                scrollPending = true;
                lastScrollX = getScrollX();
                postDelayed(scrollSettleRunnable, 150);
            }
        }
        return true;
    }

    // Polls until the scroll position stops changing, then notifies the listener
    private Runnable scrollSettleRunnable;

    private HorizontalScrollListener scrollListener = null;

    public void setScrollViewListener(HorizontalScrollListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }
}
