package app;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public final class AnimatorSetHelper {
    /**
     * Inserts the anchor at index 0 of the given list, so the list must be mutable.
     */
    public static void playTogetherWithAnchor(AnimatorSet animatorSet, List<Animator> list) {
        int size = list.size();
        long longestMs = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = list.get(i);
            // The longest end time counts each child's start delay. An empty list gives 0 ms.
            longestMs = Math.max(longestMs, animator.getStartDelay() + animator.getDuration());
        }
        // A no-op animator as long as the longest child keeps the set running for its full length.
        ValueAnimator anchor = ValueAnimator.ofInt(new int[]{0, 0});
        anchor.setDuration(longestMs);
        list.add(0, anchor);
        animatorSet.playTogether(list);
    }
}
