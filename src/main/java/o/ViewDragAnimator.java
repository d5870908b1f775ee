/*
 * Moves a target view with a swipe gesture: it shrinks, slides sideways toward the swipe edge and
 * follows vertical touch movement, and its clip corners can round. bind records the starting touch
 * and bounds, update applies each later event, and animateBack or animateReset animates scale and
 * translation back to identity. A second view passed in is hidden while dragging and shown again
 * when the reset animation ends. The current SwipeEvent in the inherited state field gates update
 * and animateBack.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

public final class ViewDragAnimator extends ViewAnimationHelper<View> {
    /**
     * Gap, in pixels, subtracted from each maximum shift so the shrunken view stays clear of the
     * edges.
     */
    private final float edgeGap;
    public Rect initialBounds;
    private float initialY;
    public Rect offsetBounds;
    /**
     * Upper limit, in pixels, on the vertical shift.
     */
    private final float maxTravel;
    /**
     * Cached on the first getCornerRadius call and never recomputed.
     */
    private Integer cornerRadius;

    public ViewDragAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.edgeGap = resources.getDimension(2131165498);
        this.maxTravel = resources.getDimension(2131165497);
    }

    /**
     * Must run before update; otherwise the first update only stores its event and returns.
     * offsetBounds keeps its earlier value when view is null.
     */
    public final void bind(SwipeEvent swipeEvent, View view) {
        this.state = swipeEvent;
        float touchY = swipeEvent.getTouchY();
        View target = this.targetView;
        int left = target.getLeft();
        int top = target.getTop();
        int right = target.getRight();
        int bottom = target.getBottom();
        this.initialBounds = new Rect(left, top, right, bottom);
        if (view != null) {
            this.offsetBounds = ViewHelper.computeOffsetBounds(this.targetView, view);
        }
        this.initialY = touchY;
    }

    public final void update(SwipeEvent swipeEvent, View view, float targetCornerRadius) {
        SwipeEvent previousState = this.state;
        SwipeEvent lastState = this.state;
        this.state = swipeEvent;
        // No gesture was active, so this event only becomes the baseline for the next update.
        if (lastState == null) {
            return;
        }
        if (view != null && view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
        boolean fromFirstEdge = swipeEvent.getSwipeEdge() == 0;
        float rawProgress = swipeEvent.getProgress();
        float touchY = swipeEvent.getTouchY();
        float progress = interpolateProgress(rawProgress);
        float width = this.targetView.getWidth();
        float height = this.targetView.getHeight();
        // Skipping zero sizes also keeps the division by height below from running with zero.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        float origin = 0.0f;
        // Shrinks down to 90% at full progress.
        float scale = 1.0f - (0.100000024f * progress);
        float gap = this.edgeGap;
        // Uses the full-progress scale 0.9, so the sideways limit stays fixed: width 1000 and gap
        // 10 give (1000 - 900) / 2 - 10 = 40, and progress 0.5 moves the view 20 pixels, to the
        // right for edge 0.
        float maxShiftX = Math.max(origin, (width - (width * 0.9f)) / 2.0f - gap);
        float direction = fromFirstEdge ? 1.0f : -1.0f;
        // Unlike X, the current scale sets the limit: height 2000 at scale 0.95 gives (2000 -
        // 1900) / 2 - 10 = 40, then capped by maxTravel.
        float maxShiftY = Math.min(Math.max(origin, (height - (scale * height)) / 2.0f - gap), this.maxTravel);
        float deltaY = touchY - this.initialY;
        // A 500-pixel drag on a 2000-pixel-high view moves it 40 * 500 / 2000 = 10 pixels, in the
        // drag's direction.
        float shiftY = maxShiftY * (Math.abs(deltaY) / height);
        float signY = Math.signum(deltaY);
        this.targetView.setScaleX(scale);
        this.targetView.setScaleY(scale);
        this.targetView.setTranslationX((progress * maxShiftX) * direction);
        this.targetView.setTranslationY((shiftY + origin) * signY);
        View target = this.targetView;
        if (target instanceof RoundedClipLayout) {
            RoundedClipLayout layout = (RoundedClipLayout) target;
            float startRadius = getCornerRadius();
            // The radius moves linearly from the screen-derived start radius at progress 0 to
            // targetCornerRadius at progress 1.
            layout.updateClip(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom(), startRadius + (progress * (targetCornerRadius - startRadius)));
        }
    }

    /**
     * Uses the caller's duration and leaves the gesture state and clip corners unchanged.
     */
    public final void animateReset(long duration, View view) {
        AnimatorSet animatorSet = createResetAnimator(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
        this.initialY = 0.0f;
        this.initialBounds = null;
        this.offsetBounds = null;
    }

    public final void animateBack(View view) {
        SwipeEvent previousState = this.state;
        SwipeEvent lastState = this.state;
        this.state = null;
        // Without an active gesture there is nothing to undo, so no animation starts.
        if (lastState == null) {
            return;
        }
        AnimatorSet animatorSet = createResetAnimator(view);
        View target = this.targetView;
        if (target instanceof RoundedClipLayout) {
            RoundedClipLayout layout = (RoundedClipLayout) target;
            // Animates the clip radius from its current value back to the start radius together
            // with the scale and translation.
            ValueAnimator cornerAnimator = ValueAnimator.ofFloat(layout.cornerRadius, getCornerRadius());
            cornerAnimator.addUpdateListener(new ClipCornerUpdateListener(layout));
            animatorSet.playTogether(cornerAnimator);
        }
        animatorSet.setDuration(this.duration);
        animatorSet.start();
        this.initialY = 0.0f;
        this.initialBounds = null;
        this.offsetBounds = null;
    }

    /**
     * The listener restores the hidden view's visibility once the animation ends.
     */
    private AnimatorSet createResetAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.targetView, View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(this.targetView, View.SCALE_Y, 1.0f), ObjectAnimator.ofFloat(this.targetView, View.TRANSLATION_X, 0.0f), ObjectAnimator.ofFloat(this.targetView, View.TRANSLATION_Y, 0.0f));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animator) {
                View hiddenView = view;
                if (hiddenView != null) {
                    hiddenView.setVisibility(View.VISIBLE);
                }
            }
        });
        return animatorSet;
    }

    /**
     * The screen position is read once, so moving the view later does not change the radius.
     */
    public final int getCornerRadius() {
        if (this.cornerRadius == null) {
            int[] location = new int[2];
            this.targetView.getLocationOnScreen(location);
            // Only a view at the very top of the screen follows the display's rounded corners.
            this.cornerRadius = Integer.valueOf(location[1] != 0 ? 0 : getRoundedCornerRadius());
        }
        return this.cornerRadius.intValue();
    }

    /**
     * Returns the largest radius among the display's four rounded corners, or 0 below API 31 or
     * when the view has no root insets.
     */
    private int getRoundedCornerRadius() {
        int radius;
        int radius2;
        int radius3;
        if (Build.VERSION.SDK_INT < 31) {
            return 0;
        }
        WindowInsets rootWindowInsets = this.targetView.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return 0;
        }
        RoundedCorner roundedCorner = rootWindowInsets.getRoundedCorner(0);
        int radius5 = roundedCorner != null ? roundedCorner.getRadius() : 0;
        RoundedCorner roundedCorner2 = rootWindowInsets.getRoundedCorner(1);
        int topMax = Math.max(radius5, roundedCorner2 != null ? roundedCorner2.getRadius() : 0);
        RoundedCorner roundedCorner3 = rootWindowInsets.getRoundedCorner(3);
        if (roundedCorner3 != null) {
            radius = roundedCorner3.getRadius();
        } else {
            radius = 0;
        }
        RoundedCorner roundedCorner4 = rootWindowInsets.getRoundedCorner(2);
        if (roundedCorner4 != null) {
            radius3 = roundedCorner4.getRadius();
        } else {
            radius3 = 0;
        }
        radius2 = Math.max(radius, radius3);
        return Math.max(topMax, radius2);
    }
}
