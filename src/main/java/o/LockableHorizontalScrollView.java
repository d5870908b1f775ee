package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A horizontal scroll view that ignores the user while the guide loads. */
public class LockableHorizontalScrollView extends com.bt.tve.otg.tvguide.EPGHorizontalScrollView {
    private boolean scrollingEnabled = true;

    public LockableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        this.scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.scrollingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.scrollingEnabled && super.onTouchEvent(event);
    }
}
