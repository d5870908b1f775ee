/*
 * A RelativeLayout that decides when to take over vertical drags from its children. On a down
 * event it records the starting Y. On later move events it marks a drag once the finger has
 * travelled past a reduced slop. From then on it intercepts unless a view with a fixed numeric id
 * is visible or the debug info panel reports it is scrolling.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import com.bt.tve.otg.R;

public class DragInterceptLayout extends RelativeLayout {
    private StreamInfo streamInfo;
    private boolean isDragging = false;
    private float downY = 0;
    private View targetView;
    /**
     * Half of the platform's scaled touch slop, so a drag is recognised sooner than a normal
     * scroll. For example, a slop of 16 gives 8.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2;

    public DragInterceptLayout(Context context) {
        super(context);
    }

    public DragInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragInterceptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    if (targetView == null) {
                        targetView = findViewById(2131362495);
                    }
                    // While that view is shown, its children keep the gesture and this layout
                    // never intercepts.
                    if (targetView.getVisibility() == View.VISIBLE) {
                        return false;
                    }
                    if (streamInfo == null) {
                        streamInfo = (StreamInfo) findViewById(R.id.player_debug_info);
                    }
                    // With no debug panel found, the drag is always intercepted. With a panel, it
                    // is intercepted only while the panel is not scrolling.
                    return streamInfo == null || !streamInfo.isScrolling;
                } else {
                    // Start intercepting once the vertical move exceeds half the touch slop
                    float delta = Math.abs(event.getY() - downY);
                    // With a threshold of 8, a down at y=100 followed by a move to y=109 gives a
                    // delta of 9, which sets the flag. That move still returns false, so
                    // interception starts on the next move.
                    if (delta > touchSlop) {
                        isDragging = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After interception the rest of the gesture arrives here, so the drag state must be
        // cleared on up or cancel.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isDragging = false;
            downY = 0;
        }
        return super.onTouchEvent(event);
    }
}
