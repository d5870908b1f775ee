/*
 * Drives a shrink-and-slide animation of a view from a stream of progress events. startProgress
 * records an event, and updateProgress then scales the view live from each later event's progress.
 * finishProgress and cancelProgress animate the scale back to 1, while slideIn moves the view down
 * by its scaled height and resets it at the end. The shared progressEvent field gates updates and
 * cancels, so they do nothing unless an event is already recorded.
 */
package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public final class ViewTransformer extends ViewAnimationHelper<View> {
    private final float baseHeight;
    private final float baseWidth;

    public ViewTransformer(View view) {
        super(view);
        Resources resources = view.getResources();
        this.baseWidth = resources.getDimension(2131165495);
        this.baseHeight = resources.getDimension(2131165496);
    }

    public void updateProgress(ProgressEvent event) {
        ProgressEvent previousEvent = this.progressEvent;
        this.progressEvent = event;
        // With no prior event, either before startProgress or after cancelProgress, the new event
        // is only stored and not applied.
        if (previousEvent == null) {
            return;
        }
        applyProgress(event.getProgress());
    }

    public void applyProgress(float progress) {
        float interpolated = interpolateProgress(progress);
        float width = this.view.getWidth();
        float height = this.view.getHeight();
        // Before layout the size is zero, and dividing the base dimensions by it would give
        // infinite ratios.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        float widthRatio = this.baseWidth / width;
        float heightRatio = this.baseHeight / height;
        // The view shrinks by the base dimension's share of its size: a base width of 40 on a
        // width of 400 at interpolated progress 1 gives scaleX 0.9.
        float scaleX = 1.0f - ((widthRatio * interpolated) + 0.0f);
        float scaleY = 1.0f - (0.0f + (interpolated * heightRatio));
        this.view.setScaleX(scaleX);
        // Pivoting at the bottom edge keeps the view anchored there while it shrinks upward.
        this.view.setPivotY(height);
        this.view.setScaleY(scaleY);
        View view = this.view;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Counter-scale children vertically so their content keeps a uniform scale
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // The child pivot sits at the parent's top. A child scaleY of scaleX over scaleY
                // makes the child's overall vertical scale equal scaleX, and 1 is used when scaleY
                // is zero.
                childAt.setPivotY(-childAt.getTop());
                childAt.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
            }
        }
    }

    public void finishProgress(ProgressEvent event) {
        Animator buildScaleAnimator = buildScaleAnimator();
        // Duration grows linearly with progress: a minimum of 100, a maximum of 300 and progress
        // 0.5 give 200 ms.
        buildScaleAnimator.setDuration(this.minDuration + Math.round(event.getProgress() * (this.maxDuration - this.minDuration)));
        buildScaleAnimator.start();
    }

    public void slideIn(ProgressEvent event, Animator.AnimatorListener animatorListener) {
        float height = this.view.getHeight() * this.view.getScaleY();
        final View view = this.view;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, height * 1.0f);
        ofFloat.setInterpolator(new SmoothInterpolator());
        ofFloat.setDuration(this.minDuration + Math.round(event.getProgress() * (this.maxDuration - this.minDuration)));
        // This reset listener is added before the caller's, so translation and progress are
        // already back at 0 when the caller is told the animation ended.
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                ViewTransformer.this.view.setTranslationY(0.0f);
                ViewTransformer.this.applyProgress(0.0f);
            }
        });
        ofFloat.addListener(animatorListener);
        ofFloat.start();
    }

    public void cancelProgress() {
        ProgressEvent event = this.progressEvent;
        this.progressEvent = null;
        if (event == null) {
            return;
        }
        Animator buildScaleAnimator = buildScaleAnimator();
        buildScaleAnimator.setDuration(this.cancelDuration);
        buildScaleAnimator.start();
    }

    private Animator buildScaleAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Children are reset only on SCALE_Y because applyProgress counter-scales them only
        // vertically.
        animatorSet.playTogether(ObjectAnimator.ofFloat(this.view, View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(this.view, View.SCALE_Y, 1.0f));
        View view = this.view;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new SmoothInterpolator());
        return animatorSet;
    }

    public void startProgress(ProgressEvent event) {
        this.progressEvent = event;
    }
}
