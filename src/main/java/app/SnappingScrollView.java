package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * On finger lift, this records the scroll position in snapScrollX and posts snapRunnable after 150
 * ms. Touch scrolling can be switched off.
 */
public class SnappingScrollView extends HorizontalScrollView {
    ScrollViewListener listener = null;
    Runnable snapRunnable;
    boolean touching;
    int snapScrollX;
    boolean tracking;
    boolean flinging;
    private boolean scrollingEnabled = true;

    public SnappingScrollView(Context context) {
        super(context);
    }

    public SnappingScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.snapRunnable = new ScrollSnapRunnable(this);
    }

    public void setScrollViewListener(ScrollViewListener scrollListener) {
        this.listener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        ScrollViewListener scrollListener = this.listener;
        if (scrollListener != null) {
            scrollListener.onScrollChanged(i, i2);
        }
    }

    public void setScrollingEnabled(boolean z) {
        this.scrollingEnabled = z;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed.
        if (!this.scrollingEnabled) {
            return false;
        }
        super.onTouchEvent(motionEvent);
        // Action 0 is ACTION_DOWN and action 1 is ACTION_UP.
        if (motionEvent.getAction() == 0) {
            this.tracking = true;
            this.touching = true;
        }
        if (motionEvent.getAction() == 1) {
            this.touching = false;
            // While flinging is true, further lifts post no additional snap.
            if (!this.flinging) {
                this.flinging = true;
                this.tracking = true;
                this.snapScrollX = getScrollX();
                postDelayed(this.snapRunnable, 150);
            }
        }
        return true;
    }
}
