/*
 * Vertical nested scroll view that reports only when scrolling has come to rest, with no
 * per-offset callback. After a touch lifts or is cancelled it samples the vertical offset every
 * 150 ms, re-posting the check while the offset changes or a finger is down. It calls
 * onScrollStopped once two readings match with no touch.
 */
package com.bt.tve.otg.tvguide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Subclass of {@link NestedScrollView} that reports when vertical scrolling has stopped.
 */
public class EPGVerticalScrollView extends NestedScrollView {

	private boolean scrollPending;
	private int lastScrollY;
	private boolean touching;
	/**
	 * Blocks a second polling chain while one is already posted; it is cleared only when the
	 * scroll is found stopped.
	 */
	private boolean settling;
    private VerticalScrollListener scrollListener = null;

	public EPGVerticalScrollView(Context context) {
		this(context, null);
	}

    public EPGVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollSettleRunnable = new Runnable() {

            @Override
            public void run() {
                int scrollY = getScrollY();
                // Example: lastScrollY 900 and scrollY 900 with no touch ends polling, while
                // scrollY 940 stores 940 and checks again 150 ms later.
                if (lastScrollY - scrollY == 0 && !touching) {
                    // The scroll has stopped
                    scrollPending = false;
                    settling = false;
                    if (null != scrollListener) {
                        scrollListener.onScrollStopped();
                    }
                } else {
                    lastScrollY = getScrollY();
                    postDelayed(scrollSettleRunnable, 150);
                }
            }
        };
    }

	@Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
    }

	@SuppressLint("ClickableViewAccessibility")
	@Override
    public boolean onTouchEvent(MotionEvent ev) {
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
				lastScrollY = getScrollY();
				postDelayed(scrollSettleRunnable, 150);
			}
		}
        // Always true whatever super returned, so this view keeps receiving the rest of each
        // gesture.
        return true;
    }

	// Polls until the scroll position stops changing, then notifies the listener
	private Runnable scrollSettleRunnable;

	public void setScrollViewListener(VerticalScrollListener scrollViewListener) {
		this.scrollListener = scrollViewListener;
	}
}
