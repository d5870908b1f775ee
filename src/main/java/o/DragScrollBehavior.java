/*
 * Drag-and-fling handling for a CoordinatorLayout child, moving a vertical offset that read()
 * returns and read(int) sets. arM_ decides whether to intercept a gesture, and ata_ then drags the
 * offset by finger deltas clamped between getMaxDragOffset and 0. On release ata_ starts an
 * OverScroller fling, and FlingRunnable reschedules itself each step until the scroller stops,
 * then calls onFlingFinished. The two touch methods share the pointer id, last y and velocity
 * tracker. The tracker is obtained on down in arM_ and recycled on up or cancel in ata_.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DragScrollBehavior<V extends View> extends Session2<V> {
    /**
     * Created lazily at the first fling and read by FlingRunnable on every step.
     */
    OverScroller scroller;
    /**
     * -1 means no pointer is being followed.
     */
    private int activePointerId = -1;
    private Runnable flingRunnable;
    private boolean isDragging;
    private int lastMotionY;
    /**
     * -1 until the first intercept call fetches the real slop.
     */
    private int touchSlop = -1;
    private VelocityTracker velocityTracker;

    /**
     * With this default no drag ever starts, so a subclass must override it to enable dragging.
     */
    protected boolean canDragView(V v) {
        return false;
    }

    /**
     * Clamps the target into [i2, i3], sets the offset only if it changes, and returns old minus
     * new. For example, offset -10 with a target of -150 in [-100, 0] moves to -100 and returns
     * 90. A zero lower bound or a current offset outside the range moves nothing and returns 0.
     */
    public int scrollClamped(CoordinatorLayout coordinatorLayout, V v, int i, int i2, int i3) {
        int topOffset = read();
        if (i2 != 0 && topOffset >= i2 && topOffset <= i3) {
            int clamped = i < i2 ? i2 : i > i3 ? i3 : i;
            if (topOffset != clamped) {
                read(clamped);
                return topOffset - clamped;
            }
        }
        return 0;
    }

    public DragScrollBehavior() {
    }

    public DragScrollBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean arM_(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        if (this.touchSlop < 0) {
            // The slop needs a Context, so it is read on the first event rather than at
            // construction.
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // While dragging, intercept once the pointer has moved past the touch slop.
        if (motionEvent.getActionMasked() == 2 && this.isDragging) {
            int i = this.activePointerId;
            if (i == -1) {
                return false;
            }
            int findPointerIndex = motionEvent.findPointerIndex(i);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(findPointerIndex);
            // With slop 8, a last y of 100 and a new y of 110, the gesture is intercepted and 110
            // becomes the new reference.
            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }
        // ACTION_DOWN starts a fresh gesture, so pointer state is reset before deciding whether
        // this view may be dragged.
        if (motionEvent.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) motionEvent.getX();
            int y2 = (int) motionEvent.getY();
            this.isDragging = canDragView(v) && coordinatorLayout.isPointInChildBounds(v, x, y2);
            if (this.isDragging) {
                this.lastMotionY = y2;
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller overScroller = this.scroller;
                // Touching during a fling stops it and intercepts at once so the finger takes
                // over.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Once a tracker exists, every event passes through it so the release velocity can be
        // measured.
        VelocityTracker velocityTracker2 = this.velocityTracker;
        if (velocityTracker2 == null) {
            return false;
        }
        velocityTracker2.addMovement(motionEvent);
        return false;
    }

    @Override
    public boolean ata_(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        boolean flung = false;
        // ACTION_MOVE shifts the offset by the finger delta. With offset -20, a last y of 300 and
        // a y of 280, the target is -40, clamped to [-height, 0].
        if (actionMasked == 2) {
            int findPointerIndex = motionEvent.findPointerIndex(this.activePointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(findPointerIndex);
            int i2 = this.lastMotionY;
            this.lastMotionY = y;
            int maxDragOffset = getMaxDragOffset(v);
            scrollClamped(coordinatorLayout, v, getScrollOffset() - (i2 - y), maxDragOffset, 0);
        } else if (actionMasked == 6) {
            // A pointer went up: follow the remaining one.
            int newIndex = motionEvent.getActionIndex() == 0 ? 1 : 0;
            this.activePointerId = motionEvent.getPointerId(newIndex);
            this.lastMotionY = (int) (motionEvent.getY(newIndex) + 0.5f);
        } else if (actionMasked == 1 || actionMasked == 3) {
            // On release, fling with the measured velocity; on cancel, only end the drag.
            if (actionMasked == 1) {
                VelocityTracker velocityTracker4 = this.velocityTracker;
                if (velocityTracker4 != null) {
                    velocityTracker4.addMovement(motionEvent);
                    // 1000 gives the velocity in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    // Negated so the fling may travel from 0 down to minus the view's height.
                    int scrollRange = -getScrollRange(v);
                    Runnable runnable = this.flingRunnable;
                    // Any earlier fling runnable is removed so only one drives the scroller.
                    if (runnable != null) {
                        v.removeCallbacks(runnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(v.getContext());
                    }
                    this.scroller.fling(0, read(), 0, Math.round(yVelocity), 0, 0, scrollRange, 0);
                    // If the fling has nothing to animate, completion is reported immediately.
                    if (this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new FlingRunnable(coordinatorLayout, v);
                        setOptimizationLevel.RemoteActionCompatParcelizer(v, this.flingRunnable);
                    } else {
                        onFlingFinished(coordinatorLayout, v);
                    }
                    flung = true;
                }
            }
            // Both up and cancel end the drag and recycle the tracker, so the later addMovement is
            // skipped.
            this.isDragging = false;
            this.activePointerId = -1;
            VelocityTracker velocityTracker2 = this.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.recycle();
                this.velocityTracker = null;
            }
        }
        VelocityTracker velocityTracker3 = this.velocityTracker;
        if (velocityTracker3 != null) {
            velocityTracker3.addMovement(motionEvent);
        }
        // The event counts as consumed while dragging or when a fling was started.
        return this.isDragging || flung;
    }

    public int getScrollOffset() {
        return read();
    }

    protected int getMaxDragOffset(V v) {
        // By default the view can be dragged up by its full height.
        return -v.getHeight();
    }

    protected int getScrollRange(V v) {
        return v.getHeight();
    }

    protected void onFlingFinished(CoordinatorLayout coordinatorLayout, V v) {
    }

    final class FlingRunnable implements Runnable {
        private final CoordinatorLayout coordinatorLayout;
        private DragScrollBehavior outer = DragScrollBehavior.this;
        private final V view;

        FlingRunnable(CoordinatorLayout coordinatorLayout2, V v) {
            this.coordinatorLayout = coordinatorLayout2;
            this.view = v;
        }

        @Override
        public final void run() {
            // The view is clamped with the full int range, so the offset follows the scroller
            // exactly. The runnable hands itself back through the same call after each step until
            // the scroller finishes.
            if (this.view != null && this.outer.scroller != null) {
                if (this.outer.scroller.computeScrollOffset()) {
                    DragScrollBehavior outer2 = this.outer;
                    outer2.scrollClamped(this.coordinatorLayout, this.view, outer2.scroller.getCurrY(), java.lang.Integer.MIN_VALUE, java.lang.Integer.MAX_VALUE);
                    setOptimizationLevel.RemoteActionCompatParcelizer(this.view, this);
                    return;
                }
                this.outer.onFlingFinished(this.coordinatorLayout, this.view);
            }
        }
    }
}
